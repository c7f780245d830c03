package app.home.ui;

import com.fenvolix.zenlavio.ui.home.HomeFragment;

import owners.FragmentOwner;

/**
 * Holds the home fragment as a FragmentOwner. It adds no behaviour of its own.
 */
public final class HomeFragmentHolder implements FragmentOwner {

    public final HomeFragment fragment;

    public HomeFragmentHolder(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
