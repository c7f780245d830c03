/*
 * Sizes a ListView to show all adapter items at once by measuring each item and writing the total
 * height to its layout params.
 */
package com.fenvolix.zenlavio.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

public class ViewUtil {

    public static void justifyListViewHeightBasedOnChildren (ListView listView) {

        Adapter adapter = listView.getAdapter();

        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // Zero specs are unspecified, so each newly built item reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        // Three 100px items with 2px dividers give 300 + 4 = 304.
        ViewGroup.LayoutParams par = listView.getLayoutParams();
        // Dividers only sit between items, so an empty list has none
        par.height = totalHeight + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
        listView.setLayoutParams(par);
        listView.requestLayout();
    }
}
