/*
 * Holds the editable fields of one timeline entry as LiveData: date, time, hanging-with text, more
 * details and an image. The getters hand out the mutable objects themselves, so views can both
 * observe and set each field.
 */
package com.fenvolix.zenlavio.model.timeline;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class TinderTimelineEntryViewModel extends AndroidViewModel {
  /**
   * The four text fields start as empty strings, so observers never receive null before input
   * arrives.
   */
  private final MutableLiveData<String> dateDisplay = new MutableLiveData("");
  private final MutableLiveData<String> timeDisplay = new MutableLiveData("");
  private final MutableLiveData<String> hangingWithText = new MutableLiveData("");
  private final MutableLiveData<String> moreDetails = new MutableLiveData("");
  /**
   * Stays null until an image is chosen, so observers must handle a missing image.
   */
  private final MutableLiveData<Uri> imageUri = new MutableLiveData((Object)null);

  public TinderTimelineEntryViewModel(Application app) {
    super(app);
  }

  public final MutableLiveData<String> getDateDisplay() {
    return this.dateDisplay;
  }

  public final MutableLiveData<String> getTimeDisplay() {
    return this.timeDisplay;
  }

  public final MutableLiveData<String> getHangingWithText() {
    return this.hangingWithText;
  }

  public final MutableLiveData<String> getMoreDetails() {
    return this.moreDetails;
  }

  public final MutableLiveData<Uri> getImageUri() {
    return this.imageUri;
  }
}
