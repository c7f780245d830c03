package app.navigation;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of LocationTracker's current-location request (kind 21, the only one used): the
 * failure is dropped, so the published location stays as it was.
 */
public final class PageIndicatorStyle implements OnFailureListener {
    public final int kind;

    public PageIndicatorStyle(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
    }
}
