package app.pinentry;

import android.content.ComponentCallbacks;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.alarmui.CancelAlarmViewModel;
import app.profile.PhoneViewModel;
import app.timeline.TimelineViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

/**
 * A screen's view model kept in a navigation graph's store (what koinNavGraphViewModel expands
 * to): Koin builds it once per graph, so the graph's screens share it. kind names the screen.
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
    public final T invoke() {
        KClass viewModelClass;
        switch (this.kind) {
            case 1: // profile
            case 2: // change phone
            case 3: // other info
            case 8: // image cropper
            case 9: // terms of use
            case 10: // pin entry
                viewModelClass = Reflection.getOrCreateKotlinClass(PhoneViewModel.class);
                break;
            case 4: // timeline entry
            case 5: // timeline
            case 6: // meeting entry (from a link)
                viewModelClass = Reflection.getOrCreateKotlinClass(TimelineViewModel.class);
                break;
            case 7: // cancel alarm
                viewModelClass = Reflection.getOrCreateKotlinClass(CancelAlarmViewModel.class);
                break;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
        return (T) GetViewModelKt.resolveViewModel(viewModelClass, (ViewModelStore) this.storeProducer.invoke(), null,
                (CreationExtras) this.extrasProducer.invoke(), null, AndroidKoinScopeExtKt.getKoinScope((ComponentCallbacks) this.fragment), null);
    }
}
