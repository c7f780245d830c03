/*
 * Contract shared by groups and single items: item count, positional lookup, observers.
 */
package expandable;

public interface ExpandableNode {
    public int getItemCount();
    public SingleItem getItem(int position);
    public void registerObserver(GroupObserver observer);
    public void unregisterObserver(GroupObserver observer);
}
