/*
 * Supplies two timeline rows that carry no data, an empty-state row and a "got it" row, chosen by
 * kind. getLayout, initializeViewBinding and bind all switch on the same final kind, so the
 * binding that bind receives must come from this item's own initializeViewBinding.
 */
package app.timeline.items;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolix.zenlavio.R;

import com.xwray.groupie.viewbinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;

import com.fenvolix.zenlavio.databinding.TimelineEmptyItemBinding;
import com.fenvolix.zenlavio.databinding.TimelineGotItemBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TimelineSpecialItem extends BindableItem {
    // 0: empty timeline item, otherwise: "got it" item
    public final int kind;

    /**
     * Only 0 selects the empty row; every other value, negative ones included, gives the "got it"
     * row.
     */
    public TimelineSpecialItem(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getLayout() {
        switch (kind) {
            case 0:
                return R.layout.timeline_empty_item;
            default:
                return R.layout.timeline_got_it_item;
        }
    }

    @Override
    public final void bind(ViewBinding viewBinding, int position) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter((TimelineEmptyItemBinding) viewBinding, "viewBinding");
                return;
            default:
                Intrinsics.checkNotNullParameter((TimelineGotItemBinding) viewBinding, "viewBinding");
                return;
        }
    }

    @Override
    public final ViewBinding initializeViewBinding(View view) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "view");
                int i10 = R.id.connector_line;
                // Both connector_line and gray_dot are required but not kept; i10 holds the id
                // being checked, so the error names the first one that is absent.
                if (ViewBindings.findChildViewById(view, R.id.connector_line) != null) {
                    i10 = R.id.gray_dot;
                    if (ViewBindings.findChildViewById(view, R.id.gray_dot) != null) {
                        // The root must be a ConstraintLayout, or this cast fails.
                        return new TimelineEmptyItemBinding((ConstraintLayout) view);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "view");
                int i11 = R.id.connector_layout;
                // connector_layout must be a RelativeLayout and got_it a TextView; a view of
                // another type at either id fails the cast instead of the null check.
                if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.connector_layout)) != null) {
                    i11 = R.id.got_it;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.got_it)) != null) {
                        return new TimelineGotItemBinding((ConstraintLayout) view);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i11)));
            }
        }
    }
}
