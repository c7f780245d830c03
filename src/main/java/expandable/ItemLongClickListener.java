/*
 * Long-click listener bound to an ItemViewHolder; returning false leaves the long click
 * unconsumed, so the event is not treated as handled.
 */
package expandable;

import android.view.View;

import viewholders.ItemViewHolder;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ItemViewHolder handler;

    public ItemLongClickListener(ItemViewHolder handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onLongClick(View itemView) {
        this.handler.getClass();
        return false;
    }
}
