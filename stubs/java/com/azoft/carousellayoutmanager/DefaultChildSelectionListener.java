// Stand-in for CarouselLayoutManager (com.azoft.carousellayoutmanager), which Maven Central does
// not serve. The carousel is a plain LinearLayoutManager row: no zoom, no snapping.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The items keep the click handlers their adapter gives them.
 */
public class DefaultChildSelectionListener {

    public interface OnCenterItemClickListener {
        void onCenterItemClicked(RecyclerView recyclerView, CarouselLayoutManager carouselLayoutManager, View v);
    }

    public static void initCenterItemListener(OnCenterItemClickListener onCenterItemClickListener,
                                              RecyclerView recyclerView, CarouselLayoutManager carouselLayoutManager) {
    }
}
