/*
 * Scroll listener for list views that calls the subclass's loadMore at most once for each new list
 * size.
 */
package ir.co.mimeza.drsaina.Utility;

import android.widget.AbsListView;

/**
 * Calls loadMore once each time the list grows and its last item comes into view.
 */
public abstract class LazyLoader implements AbsListView.OnScrollListener {
    /**
     * Item count at the last loadMore call. Scroll events at the bottom fire nothing more until
     * the list has grown past this count.
     */
    private int loadedTotal = 0;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // For example, with loadedTotal 0 and 20 items, scrolling to first 15 with 5 visible gives
        // 15 + 5 >= 20, so one load fires. The next load waits until the count exceeds 20.
        if (totalItemCount > loadedTotal && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadedTotal = totalItemCount;
            loadMore(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public abstract void loadMore(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
