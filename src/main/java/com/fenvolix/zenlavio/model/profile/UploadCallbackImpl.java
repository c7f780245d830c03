/*
 * Adapts Cloudinary's UploadCallback to two Kotlin function values. A finished upload passes the
 * server response map to the success function, and a failed upload passes its ErrorInfo to the
 * error function. Start, progress and reschedule notifications are ignored.
 */
package com.fenvolix.zenlavio.model.profile;

import com.cloudinary.android.callback.ErrorInfo;
import com.cloudinary.android.callback.UploadCallback;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class UploadCallbackImpl implements UploadCallback {
  public static final Companion Companion = new Companion();

  private static final String TAG = "UploadCallbackImpl";

  private final Function1 successCallback;

  private final Function1 errorCallback;

  public UploadCallbackImpl(Function1 successCallback,
      Function1 errorCallback) {
    this.successCallback = successCallback;
    this.errorCallback = errorCallback;
  }

  @Override
  public void onError(String uploadID, ErrorInfo exception) {
    this.errorCallback.invoke(exception);
  }

  /**
   * A rescheduled upload does not reach errorCallback; only onError calls it.
   */
  @Override
  public void onReschedule(String uploadID, ErrorInfo exception) {
  }

  @Override
  public void onProgress(String uploadID, long uploadedBytes, long totalBytes) {
  }

  @Override
  public void onStart(String uploadID) {
  }

  @Override
  public void onSuccess(String uploadID, Map<Object, Object> serverResponse) {
    this.successCallback.invoke(serverResponse);
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
