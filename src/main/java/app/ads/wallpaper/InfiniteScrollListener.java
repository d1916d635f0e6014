package app.ads.wallpaper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Requests the next wallpaper page when the grid nears its end.
 */
public class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    public final WallpaperFragment fragment;

    public InfiniteScrollListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = fragment.layoutManager.getChildCount();
        int totalItemCount = fragment.layoutManager.getItemCount();
        int pastVisibleItems = fragment.layoutManager.findFirstVisibleItemPosition();
        // Blocks a second request while one is pending or after the last page. lastPageNumber is
        // read only once the grid has rows, so after a page has assigned it.
        boolean toLoad = !fragment.loading && !fragment.lastPageReached;

        // Check if we have reached the end of the list and there are more items to load
        if ((pastVisibleItems + visibleItemCount >= totalItemCount) && (pastVisibleItems >= -1) && (totalItemCount >= fragment.recordsPerPage) && toLoad) {
            // Check if the last page number is not less than the current page number
            if (fragment.lastPageNumber >= fragment.currentPage) {
                // Show the loading dialog and load wallpapers
                fragment.loadingDialog.show();
                fragment.loadWallpapers(false);
            }
        }
    }
}
