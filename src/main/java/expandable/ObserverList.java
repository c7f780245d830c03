/*
 * Holds one ArrayList that serves two roles. As GroupObserver entries, notifyInserted and
 * notifyRemoved call them from last to first. As Frame entries, the FrameSource methods read them.
 */
package expandable;

import java.util.ArrayList;
import java.util.List;

import adapters.ActiveAlertFetchJob;
import adapters.FrameAdapter;
import adapters.ListFrameAdapter;

import frames.Frame;

import sources.FrameSource;

public final class ObserverList implements FrameSource {
    public final ArrayList observers;

    public ObserverList(ArrayList observers) {
        this.observers = observers;
    }

    public ObserverList() {
        this.observers = new ArrayList();
    }

    public void notifyInserted(ExpandableGroup group, int positionStart, int itemCount) {
        ArrayList observers = this.observers;
        for (int i = observers.size() - 1; i >= 0; i--) {
            ((GroupObserver) observers.get(i)).onItemRangeInserted(group, positionStart, itemCount);
        }
    }

    @Override
    public FrameAdapter createAdapter() {
        ArrayList observers = this.observers;
        // Only the first element decides the adapter type; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        return ((Frame) observers.get(0)).isConstant() ? new ActiveAlertFetchJob(observers, 1) : new ListFrameAdapter(observers);
    }

    @Override
    public List getItems() {
        return this.observers;
    }

    @Override
    public boolean isSingleItem() {
        ArrayList observers = this.observers;
        // The size check runs first, so an empty list returns false without reading an element.
        return observers.size() == 1 && ((Frame) observers.get(0)).isConstant();
    }

    public void notifyRemoved(ExpandableGroup group, int positionStart, int itemCount) {
        ArrayList observers = this.observers;
        for (int i = observers.size() - 1; i >= 0; i--) {
            ((GroupObserver) observers.get(i)).onItemRangeRemoved(group, positionStart, itemCount);
        }
    }
   }
