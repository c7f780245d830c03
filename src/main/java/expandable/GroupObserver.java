/*
 * Receives inserted or removed item ranges, in the sending group's positions.
 */
package expandable;

public interface GroupObserver
{
	void onItemRangeInserted(ExpandableGroup group, int startPosition, int itemCount);
	void onItemRangeRemoved(ExpandableGroup group, int positionStart, int itemCount);
}
