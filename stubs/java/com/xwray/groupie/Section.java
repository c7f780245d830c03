/*
 * Stand-in for Groupie (com.github.lisawray.groupie, not served by Maven Central): a group made of an
 * optional header, its children and an optional footer, in that order. It tells its observers (the
 * adapter) what it inserts and removes.
 */
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section implements Group {
    /**
     * Here the header and footer are plain fields, so setting them tells no observer; Groupie's
     * Section keeps them private behind setHeader and setFooter, which notify the rows they add or
     * remove.
     */
    public Group header;
    public Group footer;
    public final List<Group> children = new ArrayList<>();
    private final List<GroupDataObserver> observers = new ArrayList<>();

    public int getHeaderItemCount() {
        return header == null ? 0 : header.getItemCount();
    }

    public int getFooterItemCount() {
        return footer == null ? 0 : footer.getItemCount();
    }

    public int getItemCountWithoutFooter() {
        int count = getHeaderItemCount();
        for (Group child : children) {
            count += child.getItemCount();
        }
        return count;
    }

    public void addAll(Collection<? extends Group> groups) {
        if (groups.isEmpty()) {
            return;
        }
        int position = getItemCountWithoutFooter();
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        // Groupie's Section registers itself as an observer of each child it adds and passes on
        // their changes; this stub does not, so changes inside a child reach no one.
        children.addAll(groups);
        notifyItemRangeInserted(position, count);
        refreshEmptyState();
    }

    /** Shows a placeholder while the section is empty; none is set here, so there is nothing to show. */
    public void refreshEmptyState() {
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeInserted(this, positionStart, itemCount);
        }
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeRemoved(this, positionStart, itemCount);
        }
    }

    @Override
    public int getItemCount() {
        return getItemCountWithoutFooter() + getFooterItemCount();
    }

    @Override
    public Item getItem(int position) {
        List<Group> groups = new ArrayList<>();
        if (header != null) {
            groups.add(header);
        }
        groups.addAll(children);
        if (footer != null) {
            groups.add(footer);
        }
        int offset = 0;
        for (Group group : groups) {
            if (position < offset + group.getItemCount()) {
                return group.getItem(position - offset);
            }
            offset += group.getItemCount();
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + offset + " items");
    }

    @Override
    public void registerGroupDataObserver(GroupDataObserver groupDataObserver) {
        observers.add(groupDataObserver);
    }

    @Override
    public void unregisterGroupDataObserver(GroupDataObserver groupDataObserver) {
        observers.remove(groupDataObserver);
    }
}
