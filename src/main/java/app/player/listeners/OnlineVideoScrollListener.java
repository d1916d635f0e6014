/*
 * Asks OnlineVideoFragment for the next page when its grid is scrolled to the end. It reads the
 * fragment's layoutManager and paging fields, and shows the loading dialog and calls
 * fetchVideos(false) only when no request is in flight and the last page has not been reached.
 */
package app.player.listeners;

import androidx.recyclerview.widget.RecyclerView;

public class OnlineVideoScrollListener extends RecyclerView.OnScrollListener {
    public final OnlineVideoFragment fragment;

    public OnlineVideoScrollListener(OnlineVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = fragment.layoutManager.getChildCount();
        int totalItemCount = fragment.layoutManager.getItemCount();
        int firstVisibleItemPosition = fragment.layoutManager.findFirstVisibleItemPosition();

        boolean stopLoading = true;

        if (!fragment.requesting && !fragment.lastPageReached) {
            stopLoading = false;
        }

        // Example: 20 items with 6 children visible from position 14 gives 14 + 6 = 20 >= 20, so
        // the end is reached.
        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                && firstVisibleItemPosition >= -1
                && totalItemCount >= fragment.recordsPerPage
                && !stopLoading) {
            // Example: pageLimit 5 and currentPage 4 passes, and fetchVideos then asks for page 5.
            if (fragment.pageLimit >= fragment.currentPage) {
                fragment.loadingDialog.show();

                fragment.fetchVideos(false);
            }
        }
    }
}
