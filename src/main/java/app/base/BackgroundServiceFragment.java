package app.base;

import app.profile.FragmentProvider;

import com.fenvolix.zenlavio.util.BackgroundServiceManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * A screen that keeps LocationUpdatesService bound while it is started, so the service stays out
 * of the foreground while the screen shows and stops itself once the last screen lets go.
 */
public abstract class BackgroundServiceFragment extends BaseFragment {
    @SuppressWarnings("unchecked")
    public final Lazy<BackgroundServiceManager> backgroundServiceManager =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FragmentProvider(this, 3));

    @Override
    public void onStart() {
        super.onStart();
        backgroundServiceManager.getValue().start(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        backgroundServiceManager.getValue().stop();
        super.onStop();
    }
}
