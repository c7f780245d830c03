/*
 * Flattens an optional header, a list of child nodes and an optional footer into one run of item
 * positions, and passes change notices upward. addGroups registers this group as an observer of
 * each new child, so a child group's range notices arrive at onItemRangeInserted or
 * onItemRangeRemoved. There they are shifted by getGroupOffset into this group's positions and
 * sent on to this group's own observers. The header and footer count only while expanded is true,
 * and getChild, getItemCount and getItem all walk the same header, children, footer order.
 */
package expandable;

import java.util.ArrayList;
import java.util.Iterator;

import sections.SectionItem;

import app.crashreport.HeaderValidator;

public final class ExpandableGroup implements ExpandableNode, GroupObserver
{
	public final ObserverList observers = new ObserverList();
        public final ArrayList children = new ArrayList();
	public boolean expanded = true;

	public SectionItem header = null;
	public SectionItem footer = null;

        /**
         * The list is empty, so addGroups returns at its first check and nothing is registered or
         * announced.
         */
        public ExpandableGroup() {
            ArrayList nodes = new ArrayList();
            addGroups(nodes);
	}

   public final void addGroups(ArrayList nodes) {
       if (nodes.isEmpty()) return;
       Iterator iterator = nodes.iterator();

       while (iterator.hasNext()) {
           Object next = iterator.next();
           ((ExpandableNode) next).registerObserver(this);
       }

       // Read before the append, so the insert notice starts right after the existing children,
       // where the new items land.
       int footerPos = getFooterPosition();
       this.children.addAll(nodes);
       int itemCount = HeaderValidator.countItems(nodes);
       notifyInserted(footerPos, itemCount);
       this.updateHeaderFooter();
   }

   public final void notifyInserted(int positionStart, int itemCount) {
       this.observers.notifyInserted(this, positionStart, itemCount);
   }

   public final int getFooterPosition() {
       int childrenCount = HeaderValidator.countItems(children);
       return getHeaderItemCount() + childrenCount;
   }

    public final int getHeaderItemCount() {
        if (getHeaderCount() == 0) {
            return 0;
        } else {
            ExpandableNode header = this.header;
            header.getClass();
            return 1;
        }
    }


    /**
     * 1 only when a header is set and expanded is true; getChild, getChildCount and getGroupOffset
     * all key off this.
     */
    public final int getHeaderCount() {
        return header != null && expanded ? 1 : 0;
    }


	public final void updateHeaderFooter()
	{
		// Both branches return while expanded is true, so the steps below run only when it is
		// false.
		if (!children.isEmpty() && HeaderValidator.countItems(children) != 0)
		{
			if (expanded)
			{
				return;
			}
		}
		else if (expanded)
		{
			return;
		}

		// Set before the counts are read, because getHeaderItemCount and getFooterCount give 0
		// while expanded is false.
		expanded = true;
		int headerCount = getHeaderItemCount();
		notifyInserted(0, headerCount);

		int start = getFooterPosition();
		int count = getFooterCount();
		notifyInserted(start, count);
	}

	public final int getFooterCount()
	{
		boolean has = (footer != null) && expanded;
		return has ? 1 : 0;
	}

        @Override
        public final void unregisterObserver( final GroupObserver observer ) {
            synchronized ( observers.observers ) {
                // The observer must be registered: an unknown one gives index -1, which
                // ArrayList.remove rejects with IndexOutOfBoundsException.
                int index = observers.observers.indexOf( observer );
                observers.observers.remove( index );
            }
        }

    @Override
    public final void onItemRangeInserted(ExpandableGroup group, int startPosition, int itemCount) {
        int offset = getGroupOffset(group);
        int pos = offset + startPosition;
        this.observers.notifyInserted(this, pos, itemCount);
        this.updateHeaderFooter();
    }

    @Override
    public final void onItemRangeRemoved(ExpandableGroup group, int positionStart, int itemCount) {
        int offset = getGroupOffset(group);
        positionStart += offset;
        this.observers.notifyRemoved(this, positionStart, itemCount);
        this.updateHeaderFooter();
    }

    /**
     * Sums the item counts of every child slot before the group. Example: a shown header with 1
     * item, then children A with 3 items and B; B sits at slot 2, so slots 0 and 1 give 1 + 3 = 4.
     */
    public final int getGroupOffset(ExpandableGroup group) {
        int offset;
        if (getHeaderCount() > 0 && group == this.header) {
            offset = 0;
        } else {
            int headerCount = this.getHeaderCount();
            int groupIndex = this.children.indexOf(group);
            if (groupIndex >= 0) {
                groupIndex += headerCount;
            } else {
                // Not a child: only a shown footer matches the slot after the last child. Any
                // other group gets -1, so the loop runs zero times and the offset is 0.
                groupIndex = headerCount + this.children.size();
                if (this.footer == null || !this.expanded || this.footer != group) {
                    groupIndex = -1;
                }
            }

            offset = groupIndex;
            groupIndex = 0;

            for(int i = 0; i < offset; i++) {
                groupIndex += this.getChild(i).getItemCount();
            }

            offset = groupIndex;
        }

        return offset;
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        int i = 0;

        for(int childCount = this.getChildCount(); i < childCount; ++i) {
            ExpandableNode child = this.getChild(i);
            count += child.getItemCount();
        }

        return count;
    }

	@Override
	public final void registerObserver( final GroupObserver observer ) {
		synchronized ( observers.observers ) {
			if ( observers.observers.contains( observer ) ) {
				throw new IllegalStateException( "Observer " + observer + " is already registered." );
			}
			observers.observers.add( observer );
		}
	}

	@Override
	public final SingleItem getItem(int position)
	{
		int offset = 0;
		int i = 0;
		int count = getChildCount();
		while (i < count)
		{
			ExpandableNode child = getChild(i);
			int childItemCount = child.getItemCount();

			// Example: a header with 1 item, then a child with 3; position 2 passes the header,
			// the offset becomes 1, and the child is asked for index 1.
			if (offset + childItemCount > position) {
				int index = position - offset;
				return child.getItem(index);
			}

			offset += childItemCount;
			i++;
		}

		int itemCount = getItemCount();
		String message = "Wanted item at " + position + " but there are only " +
		itemCount + " items";
		throw new IndexOutOfBoundsException(message);

	}

	public final ExpandableNode getChild(int position)
	{
		if (getHeaderCount() > 0 && position == 0) return header;

		int index = position - getHeaderCount();
        // The slot after the children is the footer when shown; any index past that is left to
        // ArrayList.get, which throws.
        if (index == children.size())
        {
            if (footer != null && expanded)
                return footer;

            int groupCount = getChildCount();
            String message = "Wanted group at position " + index + " but there are only " +
                    groupCount + " groups";

            throw new IndexOutOfBoundsException(message);
        }

		return (ExpandableNode)children.get(index);
	}

	/**
	 * @return The number of groups in the list
	 */
	public final int getChildCount()
	{
		// Counts slots, not items: a shown header and a shown footer each add one slot.
		int headerCount = getHeaderCount();
		int footerCount = getFooterCount();
                int childrenCount = children.size();
                return headerCount + footerCount + childrenCount;
	}
}
