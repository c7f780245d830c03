package presentation;

/**
 * A screen's background, as BaseFragment.applyBackground draws it: ColorBackground or
 * DrawableBackground (app.base).
 */
public abstract class FragmentPresenter {
}
