package app.timeline;

import android.app.Application;
import android.net.Uri;

import androidx.lifecycle.a1;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.s0_2;

import app.lifecycle.OwnerAwareLiveData;
import app.prefs.TimelineStorage;
import app.zenlavio.repository.TimelineRepository;

import attachments.AttachmentTask;

import collections.Maps;

import com.fenvolix.zenlavio.model.DeepLinkMetadata;

import core.NavArgument;

import coroutines.CoroutineLauncher;
import coroutines.GlobalScopeHolder;

import java.util.Calendar;
import java.util.Map;
import java.util.UUID;

import runtime.Intrinsics;

import scheduling.Dispatchers;
import scheduling.MainDispatcher;

import scopes.CloseableScope;

import strings.StringUtil;

import tasks.ViewModelTask;

/**
 * Each public event or data field is the same object as its mutable counterpart, so exposing it
 * needs no copying.
 */
public final class TimelineViewModel extends androidx.lifecycle.a_2 {
    public final TimelineStorage sessionStore;
    public final TimelineRepository repository;
    public static final int INITIAL_COUNT = 0;
    public final Application application;
    public final j0_2 mutableEntries;
    public final j0_2 entries;
    public final OwnerAwareLiveData mutableSavingEvent;
    public final OwnerAwareLiveData savingEvent;
    public final OwnerAwareLiveData mutableMessageEvent;
    public final OwnerAwareLiveData messageEvent;
    public final OwnerAwareLiveData mutableFinishEvent;
    public final OwnerAwareLiveData finishEvent;

    /**
     * Work starts on the main dispatcher as soon as the model is built, before any caller
     * interacts with it.
     */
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
        this.mutableEntries = new j0_2();
        this.entries = this.mutableEntries;
        CloseableScope scope = a1.g(this);
        // the read only makes sure the dispatcher holder is initialized
        Dispatchers dispatcher = GlobalScopeHolder.dispatcher;
        CoroutineLauncher.launch(scope, MainDispatcher.INSTANCE, new ViewModelTask(this, null, 1), 2);
    }

    public final void saveEntry(Calendar entryDate, String description, Uri uri, EntryType entryType, com.fenvolix.zenlavio.model.DeepLinkMetadata deeplinkMetadata) {
        Intrinsics.checkNotNullParameter(entryDate, "entryDate");
        Intrinsics.checkNotNullParameter(entryType, "entryType");

        // The saving flag is posted before the entry is built, so observers see saving start even
        // when an attachment must be handled first.
        mutableSavingEvent.h(Boolean.TRUE);

        // Each call creates a new random id, so saving the same input twice yields two separate
        // entries.
        String id = UUID.randomUUID().toString();
        Map otherParty = null;
        // otherParty stays null when there is no deep link metadata. Otherwise it holds the keys
        // id, name and image_url.
        if (deeplinkMetadata != null) {
            otherParty = Maps.mapOf(
                new NavArgument("id", deeplinkMetadata.getOtherParty().getId()),
                new NavArgument("name", deeplinkMetadata.getOtherParty().getName()),
                new NavArgument("image_url", deeplinkMetadata.getOtherParty().getImageUrl())
            );
        }
        // Only Meeting maps to "TINDER", and every other entry type maps to "NOONLIGHT".
        String trigger = entryType == EntryType.Meeting ? "TINDER" : "NOONLIGHT";
        // For a party named Sam the title is "Hanging out with Sam". Without metadata the title is
        // null.
        String title = deeplinkMetadata != null ? StringUtil.concat("Hanging out with ", deeplinkMetadata.getOtherParty().getName()) : null;
        TimelineEntry entry = new TimelineEntry(id, entryDate, description, entryType, otherParty, trigger, title);
        // With a picked image, the attachment task receives the entry. Without one, the entry goes
        // straight to the save task.
        if (uri != null) {
            CloseableScope scope = a1.g(this);
            Dispatchers dispatcher = GlobalScopeHolder.dispatcher;
            CoroutineLauncher.launch(scope, MainDispatcher.INSTANCE, new AttachmentTask(uri, this, null, this, entry, 1), 2);
        } else {
            CoroutineLauncher.launch(a1.g(this), null, new s0_2(this, entry, null), 3);
        }
    }
}
