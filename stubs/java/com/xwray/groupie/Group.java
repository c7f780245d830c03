/*
 * Stand-in for Groupie (com.github.lisawray.groupie, not served by Maven Central): a run of list items
 * that reports its changes to the observers registered with it.
 */
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item getItem(int position);

    void registerGroupDataObserver(GroupDataObserver groupDataObserver);

    void unregisterGroupDataObserver(GroupDataObserver groupDataObserver);
}
