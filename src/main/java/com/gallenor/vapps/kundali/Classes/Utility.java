/*
 * Sizes a ListView to the full height of its rows so that every row is laid out at once. It
 * measures each adapter row, adds the divider and padding heights, and writes the sum into the
 * list's layout params. The summed row height is also left in the shared static totalItemsHeight.
 */
package com.gallenor.vapps.kundali.Classes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class Utility {

    /**
     * This value is reset and refilled on each call, so it reflects only the most recent list that
     * had an adapter.
     */
    public static int totalItemsHeight;
    public static boolean setListViewHeightBasedOnItems(ListView listView) {

        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {

            int numberOfItems = listAdapter.getCount();

            // Get total height of all items.
            totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                View item = listAdapter.getView(itemPos, null, listView);
                // The width is capped at 500dp converted to pixels: at density 2.0 that is AT_MOST
                // 1000px. The height is left unspecified so each row reports its natural height.
                item.measure(View.MeasureSpec.makeMeasureSpec( (int)(500 *listView.getResources().getDisplayMetrics().density), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                totalItemsHeight += item.getMeasuredHeight();

            }

            // Get total height of all item dividers.
            int totalDividersHeight = listView.getDividerHeight() *
                    Math.max(numberOfItems - 1, 0);

            // Get padding
            int totalPadding = listView.getPaddingTop() + listView.getPaddingBottom();

            // Set list height.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalItemsHeight + totalDividersHeight + totalPadding;
            listView.setLayoutParams(params);
            listView.requestLayout();

            return true;

        } else {
            // Without an adapter, the height and totalItemsHeight are left as they were.
            return false;
        }

    }
}
