/*
 * Stand-in for Groupie (com.github.lisawray.groupie, not served by Maven Central): the RecyclerView
 * holder of one item's view.
 */
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {
    public GroupieViewHolder(View rootView) {
        super(rootView);
    }
}
