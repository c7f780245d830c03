/*
 * Stand-in for Groupie (com.github.lisawray.groupie, not served by Maven Central): what a group's
 * parent (a section or the adapter) hears of the group's changes, in the group's own positions.
 */
package com.xwray.groupie;

public interface GroupDataObserver {
    void onItemRangeInserted(Group group, int positionStart, int itemCount);

    void onItemRangeRemoved(Group group, int positionStart, int itemCount);
}
