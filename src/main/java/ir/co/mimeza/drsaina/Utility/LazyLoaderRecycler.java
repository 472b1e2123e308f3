package ir.co.mimeza.drsaina.Utility;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls loadMore when a scroll brings the last item of the list into view.
 */
public abstract class LazyLoaderRecycler extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;

    public LazyLoaderRecycler(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only a real scroll counts; RecyclerView also reports (0, 0) after a layout.
        if (dx == 0 && dy == 0)
            return;
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem + visibleItemCount >= totalItemCount)
            loadMore(firstVisibleItem, visibleItemCount, totalItemCount);
    }

    public abstract void loadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
