/*
 * Read-only list with two modes picked by kind. In the first mode it holds the captured texts of a
 * regex match, indexed by group number. In the second it is a reversed view of another list. Size
 * and element access switch on kind; in the group mode the search methods first check the type,
 * and in the reversed mode the iterators use IndexedListIterator.
 */
package text.regex;

import a2.StringBuilders;

import fc.IntegerRange;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import nb.BaseList;
import nb.IndexedListIterator;
import nb.ListUtils;

public final class MatchGroupList extends BaseList {
    // 0: group values of a MatchResultImpl, 1: reversed view of a List
    public final int kind;
    public final Object source;

    public MatchGroupList(Object obj, int i10) {
        super(0);
        this.kind = i10;
        this.source = obj;
    }

    @Override
    public final int getSize() {
        switch (kind) {
            case 0:
                // Group 0 is the whole match, so a pattern with two capture groups gives three
                // elements.
                return ((MatchResultImpl) source).matcher.groupCount() + 1;
            default:
                return ((List<?>) source).size();
        }

    }

    @Override
    public boolean contains(Object o10) {
        switch (kind) {
            case 0:
                // Group values are always strings, so any other type answers false without a
                // search; indexOf and lastIndexOf likewise return -1.
                return !(o10 instanceof String) ? false : super.contains((String) o10);
            default:
                return super.contains(o10);
        }
    }

    @Override
    public final Object get(int index) {
        switch (kind) {
            case 0: {
                String group = ((MatchResultImpl) this.source).matcher.group(index);
                // A group that took no part in the match comes back as an empty string, so get
                // never returns null in this mode.
                return group == null ? "" : group;
            }
            default: {
                List<?> list = (List<?>) source;
                // Indices are mirrored: with lastIndex 2, index 0 reads source element 2 and index
                // 2 reads element 0; any index outside 0..lastIndex throws, and the message gives
                // the valid range.
                if (index < 0 || index > ListUtils.lastIndex(this)) {
                    throw new IndexOutOfBoundsException(StringBuilders.newBuilder(index, "Element index ", " must be in range [")
                            .append(new IntegerRange(0, ListUtils.lastIndex(this), 1)).append("].").toString());
                }
                return list.get(ListUtils.lastIndex(this) - index);
            }
        }
    }

    @Override
    public int indexOf(Object o10) {
        switch (kind) {
            case 0:
                return !(o10 instanceof String) ? -1 : super.indexOf((String) o10);
            default:
                return super.indexOf(o10);
        }
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 1:
                return new IndexedListIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public int lastIndexOf(Object o10) {
        switch (kind) {
            case 0:
                return !(o10 instanceof String) ? -1 : super.lastIndexOf((String) o10);
            default:
                return super.lastIndexOf(o10);
        }
    }

    @Override
    public ListIterator listIterator() {
        switch (kind) {
            case 1:
                return new IndexedListIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public ListIterator listIterator(int i10) {
        switch (kind) {
            case 1:
                return new IndexedListIterator(this, i10);
            default:
                return super.listIterator(i10);
        }
    }
}
