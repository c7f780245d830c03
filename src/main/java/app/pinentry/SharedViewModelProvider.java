package app.pinentry;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.timeline.TimelineViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

/**
 * The Koin look-up behind a screen's view model that lives in another owner's store (a navigation
 * graph's back-stack entry, given by the two producers); kind picks the view model: 4 the timeline
 * entry's, 5 the timeline's and 6 the meeting entry's TimelineViewModel.
 */
public final class SharedViewModelProvider<T> implements Function0<T> {
    public final Object fragment;
    public final Function0 storeProducer;
    public final Function0 extrasProducer;
    public final int kind;

    public SharedViewModelProvider(Object fragment, Function0 storeProducer, Function0 extrasProducer, int kind) {
        this.fragment = fragment;
        this.storeProducer = storeProducer;
        this.extrasProducer = extrasProducer;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T invoke() {
        KClass viewModelClass;
        switch (kind) {
            case 4:
            case 5:
            case 6:
                viewModelClass = Reflection.getOrCreateKotlinClass(TimelineViewModel.class);
                break;
            default:
                throw new IllegalStateException("kind " + kind);
        }
        return (T) GetViewModelKt.resolveViewModel(viewModelClass, (ViewModelStore) storeProducer.invoke(), null,
                (CreationExtras) extrasProducer.invoke(), null, AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) fragment), null);
    }
}
