/*
 * Stand-in for Groupie (com.github.lisawray.groupie, not served by Maven Central): the RecyclerView
 * adapter over a list of groups. Each item's layout is its view type; the adapter inflates it, lets the
 * item make its holder and bind it, and passes the groups' changes on to the RecyclerView.
 */
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GroupieAdapter extends RecyclerView.Adapter<GroupieViewHolder> implements GroupDataObserver {
    public final List<Group> groups = new ArrayList<>();

    public void add(Group group) {
        int position = getItemCount();
        group.registerGroupDataObserver(this);
        groups.add(group);
        notifyItemRangeInserted(position, group.getItemCount());
    }

    public Item getItem(int position) {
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
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayout();
    }

    // The view type is the layout id, so any item of that type can make the holder.
    @Override
    public GroupieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (int position = 0; position < getItemCount(); position++) {
            Item item = getItem(position);
            if (item.getLayout() == viewType) {
                return item.createViewHolder(itemView);
            }
        }
        throw new IllegalStateException("No item for view type " + viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(GroupieViewHolder holder, int position) {
        getItem(position).bind(holder, position);
    }

    private int offsetOf(Group group) {
        int offset = 0;
        for (Group each : groups) {
            if (each == group) {
                return offset;
            }
            offset += each.getItemCount();
        }
        return offset;
    }

    @Override
    public void onItemRangeInserted(Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(offsetOf(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(offsetOf(group) + positionStart, itemCount);
    }
}
