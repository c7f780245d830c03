/*
 * Click handler for the post-cancel screen. Kind 0 goes home through the fragment. Any other kind
 * opens a store listing with a VIEW intent.
 */
package app.alarmui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenvolix.zenlavio.ui.alarm.PostCancelAlarmFragment;

public final class PostCancelClickListener implements View.OnClickListener {

    public final int kind;
    public final PostCancelAlarmFragment fragment;

    public PostCancelClickListener(PostCancelAlarmFragment postCancelAlarmFragment, int number) {
        this.kind = number;
        this.fragment = postCancelAlarmFragment;
    }

    public final void onClick(View view) {
        int number = this.kind;
        PostCancelAlarmFragment postCancelAlarmFragment = this.fragment;
        switch (number) {
            case 0:
                postCancelAlarmFragment.navigateHome();
                return;
            default:
                try {
                    // Any exception, such as ActivityNotFoundException when no app handles market
                    // links, is ignored, so this click cannot crash the screen.
                    postCancelAlarmFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.alarmapp")));
                } catch (Exception ignored) {
                }
                return;
        }
    }
}
