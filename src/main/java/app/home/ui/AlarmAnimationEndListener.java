/*
 * Hides the home screen's text container once its fade-out finishes; the alarm touch listener
 * attaches it to the animation set it starts on a press. Only the end callback acts, while start
 * and repeat just check their argument.
 */
package app.home.ui;

import android.view.animation.Animation;

import com.fenvolix.zenlavio.ui.home.HomeFragment;

import databinding.HomeFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmAnimationEndListener implements Animation.AnimationListener {

    public final HomeFragment fragment;

    public AlarmAnimationEndListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // binding is a Kotlin lateinit property, so null makes the helper throw and the throw null
        // after it is never reached.
        HomeFragmentBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 8 is View.GONE, so the container also stops taking layout space.
        binding.textContainer.setVisibility(8);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
