package app.timeline.items;

import ac.RuntimeChecks;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvolix.zenlavio.R;

import fb.ViewBindingItem;

import l9.TimelineEmptyItemBinding;
import l9.TimelineGotItemBinding;

import ld.ViewFinder;

import s2.ViewBinding;

/**
 * Timeline rows that carry no data. The kind value picks either the empty-timeline layout or the
 * "got it" layout.
 */
public final class TimelineSpecialItem extends ViewBindingItem {
    // 0: empty timeline item, otherwise: "got it" item
    public final int kind;

    public TimelineSpecialItem(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getLayoutId() {
        // Any nonzero kind takes the "got it" branch. The switches in getLayoutId, bind and
        // createViewHolder must agree on this split.
        switch (kind) {
            case 0:
                return R.layout.timeline_empty_item;
            default:
                return R.layout.timeline_got_it_item;
        }
    }

    @Override
    public final void bind(ViewBinding viewBinding) {
        switch (kind) {
            case 0:
                // Nothing is bound. The cast only succeeds if createViewHolder built the binding
                // for this same kind.
                RuntimeChecks.checkParameterNotNull((TimelineEmptyItemBinding) viewBinding, "viewBinding");
                return;
            default:
                RuntimeChecks.checkParameterNotNull((TimelineGotItemBinding) viewBinding, "viewBinding");
                return;
        }
    }

    @Override
    public final ViewBinding createViewHolder(View view) {
        switch (kind) {
            case 0: {
                RuntimeChecks.checkParameterNotNull(view, "view");
                // i10 holds the id being looked up, so the exception names the first missing view.
                // connector_line is checked before gray_dot. Neither view is kept in the binding,
                // and the root must be a ConstraintLayout.
                int i10 = R.id.connector_line;
                if (ViewFinder.findOptionalViewById(view, R.id.connector_line) != null) {
                    i10 = R.id.gray_dot;
                    if (ViewFinder.findOptionalViewById(view, R.id.gray_dot) != null) {
                        return new TimelineEmptyItemBinding((ConstraintLayout) view);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i10)));
            }
            default: {
                RuntimeChecks.checkParameterNotNull(view, "view");
                int i11 = R.id.connector_layout;
                if (((RelativeLayout) ViewFinder.findOptionalViewById(view, R.id.connector_layout)) != null) {
                    i11 = R.id.got_it;
                    if (((TextView) ViewFinder.findOptionalViewById(view, R.id.got_it)) != null) {
                        return new TimelineGotItemBinding((ConstraintLayout) view);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i11)));
            }
        }
    }
}
