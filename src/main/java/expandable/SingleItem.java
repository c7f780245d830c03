/*
 * Leaf node standing for exactly one item: it ignores observers, always counts 1 and returns
 * itself only for position 0. Each instance takes its id from one shared counter that is
 * decremented per construction, so ids run -1, -2 and so on.
 */
package expandable;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class SingleItem implements ExpandableNode
{
    public static final AtomicLong idCounter = new AtomicLong(0);

    public final long uniqueId;

    public abstract int getViewType();

    @Override
    public final void unregisterObserver( final GroupObserver observer ) {
	}

    @Override
    public final void registerObserver( final GroupObserver observer ) {
	}

    @Override
    public final int getItemCount() {
		return 1;
	}

	@Override
	public final SingleItem getItem(int position)
	{
		if (position != 0)
		{
			String message = "Wanted item at position " + position + " but an Item is a Group of size 1";
			throw new IndexOutOfBoundsException(message);
		}

		return this;
	}

    public SingleItem() {
        uniqueId = idCounter.decrementAndGet();
        new HashMap<>();
    }
}
