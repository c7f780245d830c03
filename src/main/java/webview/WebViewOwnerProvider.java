package webview;

import com.fenvolix.zenlavio.ui.profile.changephone.ChangePhoneFragment;

import imagecrop.FragmentLambda;

/** The change-phone screen's FragmentLambda: 0 the profile graph's back-stack entry, other kinds the arguments. */
public final class WebViewOwnerProvider extends FragmentLambda {
    public WebViewOwnerProvider(ChangePhoneFragment fragment, int kind) {
        super(fragment, kind);
    }
}
