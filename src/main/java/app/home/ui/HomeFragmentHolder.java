package app.home.ui;

import com.fenvolix.zenlavio.ui.home.HomeFragment;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Holds the home fragment as a drawer listener. It adds no behaviour of its own.
 */
public final class HomeFragmentHolder extends DrawerLayout.SimpleDrawerListener {

    public final HomeFragment fragment;

    public HomeFragmentHolder(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
