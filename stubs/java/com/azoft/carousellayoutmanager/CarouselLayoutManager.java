// Stand-in for CarouselLayoutManager (com.azoft.carousellayoutmanager), which Maven Central does
// not serve. The carousel is a plain LinearLayoutManager row: no zoom, no snapping.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.LinearLayoutManager;

public class CarouselLayoutManager extends LinearLayoutManager {

    public interface OnCenterItemSelectionListener {
        void onCenterItemChanged(int adapterPosition);
    }

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        super(null, orientation, false);
    }

    public void setPostLayoutListener(CarouselZoomPostLayoutListener postLayoutListener) {
    }

    public void setMaxVisibleItems(int maxVisibleItems) {
    }

    public void setMeasurementCacheEnabled(boolean measurementCacheEnabled) {
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
    }
}
