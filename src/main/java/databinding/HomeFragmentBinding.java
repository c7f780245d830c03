/*
 * Holds the home screen's views as final fields, set once by the constructor from views the caller
 * has already found. Unlike the dialog bindings, it has no bind method, so each field is exactly
 * what the caller passed, null included.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;

/** Views of R.layout.home_fragment that HomeFragment and its helpers use. */
public final class HomeFragmentBinding {
    /**
     * The layout's top view. Every other field is expected to lie somewhere beneath it.
     */
    public final ConstraintLayout root;
    public final LottieAnimationView animationView;
    public final ConstraintLayout customerServiceLayout;
    public final ImageButton drawerButton;
    public final DrawerLayout drawerLayout;
    public final ConstraintLayout imageContainer;
    public final TextView privacyPolicy;
    /**
     * profileImage and profileImagePlaceholder are separate views. Callers choose which one to
     * show.
     */
    public final ImageView profileImage;
    public final ImageView profileImagePlaceholder;
    public final TextView profileName;
    public final ConstraintLayout textContainer;
    public final TextView tosText;
    public final TextView versionText;
    public final TextView viewProfileLink;
    public final ImageView viewTimelineButton;

    /**
     * Only assigns fields and does no lookup, casting or null check. Any mismatch between a passed
     * view and the real layout shows up where the field is later used.
     */
    public HomeFragmentBinding(ConstraintLayout root, LottieAnimationView animationView, ConstraintLayout customerServiceLayout,
            ImageButton drawerButton, DrawerLayout drawerLayout, ConstraintLayout imageContainer, TextView privacyPolicy,
            ImageView profileImage, ImageView profileImagePlaceholder, TextView profileName, ConstraintLayout textContainer,
            TextView tosText, TextView versionText, TextView viewProfileLink, ImageView viewTimelineButton) {
        this.root = root;
        this.animationView = animationView;
        this.customerServiceLayout = customerServiceLayout;
        this.drawerButton = drawerButton;
        this.drawerLayout = drawerLayout;
        this.imageContainer = imageContainer;
        this.privacyPolicy = privacyPolicy;
        this.profileImage = profileImage;
        this.profileImagePlaceholder = profileImagePlaceholder;
        this.profileName = profileName;
        this.textContainer = textContainer;
        this.tosText = tosText;
        this.versionText = versionText;
        this.viewProfileLink = viewProfileLink;
        this.viewTimelineButton = viewTimelineButton;
    }
}
