/*
 * Carries the change-phone page's address as a navigation argument; fromBundle rebuilds it from a
 * Bundle and throws when the key is absent.
 */
package webview;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** The change-phone screen's navigation argument: the page's address, under "changePhoneUrl". */
public final class WebViewModel implements NavArgs {
    public final String url;

    public WebViewModel(String url) {
        this.url = url;
    }

    public static WebViewModel fromBundle(Bundle bundle) {
        bundle.setClassLoader(WebViewModel.class.getClassLoader());
        // Only the key's presence is checked, so a key holding null passes and yields a null url.
        if (!bundle.containsKey("changePhoneUrl")) {
            throw new IllegalArgumentException("Required argument \"changePhoneUrl\" is missing and does not have an android:defaultValue");
        }
        return new WebViewModel(bundle.getString("changePhoneUrl"));
    }
}
