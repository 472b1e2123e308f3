// Stand-in for CarouselLayoutManager (com.azoft.carousellayoutmanager), which Maven Central does
// not serve. The carousel is a plain LinearLayoutManager row: no zoom, no snapping.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {
}
