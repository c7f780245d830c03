package webview;

import android.view.View;

import app.navigation.ActionDispatcher;

import com.fenvolix.zenlavio.ui.profile.changephone.ChangePhoneSuccessFragment;

/** The success screen's back button (0) and toolbar (1): both go back to the profile, as back does. */
public final class WebViewClickListener implements View.OnClickListener {
    public final ChangePhoneSuccessFragment fragment;
    public final int kind;

    public WebViewClickListener(ChangePhoneSuccessFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        new ActionDispatcher(fragment, 3).invoke();
    }
}
