/*
 * Backs the timeline screen: it exposes the current timeline state and one-off saving, message and
 * finish events, starts loading work when created, and builds and saves new entries. Construction
 * launches a ViewModelTask in the view model's scope on the main dispatcher. saveEntry marks
 * saving as started, assembles a TimelineEntry from its arguments and the optional deep-link
 * metadata, then hands it to an AttachmentTask when a URI is given or to a SaveTimelineEntryTask
 * otherwise.
 */
package app.timeline;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.lifecycle.OwnerAwareLiveData;
import app.prefs.TimelineStorage;
import app.zenlavio.repository.TimelineRepository;

import attachments.AttachmentTask;

import com.fenvolix.zenlavio.model.DeepLinkMetadata;
import com.fenvolix.zenlavio.model.timeline.TimelineEntryType;

import java.util.Calendar;
import java.util.Map;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import tasks.ViewModelTask;

public final class TimelineViewModel extends AndroidViewModel {
    public final TimelineStorage sessionStore;
    public final TimelineRepository repository;
    public static final int INITIAL_COUNT = 0;
    public final Application application;
    public final MutableLiveData<TimelineState> mutableEntries;
    /**
     * Each read-side field refers to the same object as its mutable counterpart, so both names see
     * the same values and observers.
     */
    public final MutableLiveData<TimelineState> entries;
    public final OwnerAwareLiveData<Boolean> mutableSavingEvent;
    public final OwnerAwareLiveData<Boolean> savingEvent;
    public final OwnerAwareLiveData mutableMessageEvent;
    public final OwnerAwareLiveData messageEvent;
    public final OwnerAwareLiveData mutableFinishEvent;
    public final OwnerAwareLiveData finishEvent;

    public TimelineViewModel(Application application, TimelineRepository timelineRepository, TimelineStorage timelineStorage) {
        super(application);
        this.application = application;
        this.repository = timelineRepository;
        this.sessionStore = timelineStorage;
        this.mutableSavingEvent = new OwnerAwareLiveData();
        this.savingEvent = this.mutableSavingEvent;
        this.mutableMessageEvent = new OwnerAwareLiveData();
        this.messageEvent = this.mutableMessageEvent;
        this.mutableFinishEvent = new OwnerAwareLiveData();
        this.finishEvent = this.mutableFinishEvent;
        this.mutableEntries = new MutableLiveData<>();
        this.entries = this.mutableEntries;
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // the read only makes sure the dispatcher holder is initialized
        Dispatchers dispatcher = Dispatchers.INSTANCE;
        // Launched in the view model's scope, so the task is cancelled when the view model is
        // cleared.
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (Function2) new ViewModelTask(this, null, 1));
    }

    public final void saveEntry(Calendar entryDate, String description, Uri uri, TimelineEntryType entryType, com.fenvolix.zenlavio.model.DeepLinkMetadata deeplinkMetadata) {
        Intrinsics.checkNotNullParameter(entryDate, "entryDate");
        Intrinsics.checkNotNullParameter(entryType, "entryType");

        // Saving is flagged before any work is queued; nothing in this method sets it back to
        // false.
        mutableSavingEvent.setValue(Boolean.TRUE);

        // A fresh random id per call, so saving the same input twice yields two entries that are
        // not equal.
        String id = UUID.randomUUID().toString();
        Map otherParty = null;
        // Without metadata the entry gets no other-party map and no title; with it, the map holds
        // the other party's id, name and image URL under fixed keys.
        if (deeplinkMetadata != null) {
            otherParty = MapsKt.mapOf(
                new Pair("id", deeplinkMetadata.getOtherParty().getId()),
                new Pair("name", deeplinkMetadata.getOtherParty().getName()),
                new Pair("image_url", deeplinkMetadata.getOtherParty().getImageUrl())
            );
        }
        // The Meeting type gets one fixed trigger label and every other type gets the other.
        String trigger = entryType == TimelineEntryType.Meeting ? "TINDER" : "NOONLIGHT";
        String title = deeplinkMetadata != null ? Intrinsics.stringPlus("Hanging out with ", deeplinkMetadata.getOtherParty().getName()) : null;
        TimelineEntry entry = new TimelineEntry(id, entryDate, description, entryType, otherParty, trigger, title);
        if (uri != null) {
            CoroutineScope scope = ViewModelKt.getViewModelScope(this);
            Dispatchers dispatcher = Dispatchers.INSTANCE;
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (Function2) new AttachmentTask(uri, this, null, this, entry, 1));
        } else {
            // EmptyCoroutineContext adds nothing, so this save runs on the scope's own dispatcher
            // rather than an explicit one.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new SaveTimelineEntryTask(this, entry, null));
        }
    }
}
