package app.dialog;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.fenvolix.zenlavio.ui.alarm.CancelAlarmFragment;

/**
 * Lottie value callback whose int picks the body. 20: the cancel countdown's stroke takes the
 * colour the fragment's colour animator is at (white to red).
 */
public final class AnimationCallback implements SimpleLottieValueCallback<Integer> {
    private final CancelAlarmFragment fragment;
    private final int kind;

    public AnimationCallback(CancelAlarmFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Integer getValue(LottieFrameInfo<Integer> frameInfo) {
        return (Integer) fragment.getColorAnimator().getAnimatedValue();
    }
}
