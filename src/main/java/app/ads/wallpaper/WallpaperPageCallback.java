/*
 * Receives one page of wallpapers for WallpaperFragment. When a body is present, it updates the
 * paging fields and shuffles the page. It then replaces the adapter list on the first load or
 * appends to it otherwise, and clears loading, sets lastPageReached and hides the animation and
 * dialog. A missing body or a failed call goes to pageFailed.
 */
package app.ads.wallpaper;

import retrofit2.Callback;
import retrofit2.Call;
import android.view.View;

import com.elbefen.fullscreenvideostatus.Model.WallPaper_List;

import java.util.Collections;

import retrofit2.Response;

public class WallpaperPageCallback implements Callback<WallPaper_List> {

    public final WallpaperFragment fragment;
    public final boolean first;

    public WallpaperPageCallback(WallpaperFragment fragment, boolean first) {
        this.fragment = fragment;
        this.first = first;
    }

    @Override
    public void onResponse(Call<WallPaper_List> call, Response<WallPaper_List> response) {
        WallPaper_List result = response.body();
        // A response without a body is a failed page.
        if (result != null) {
            fragment.totalPages = result.totalPages;
            fragment.lastPageNumber = result.totalPages;
            // Size taken before appending, so it is the start of the inserted range. For example,
            // 20 shown items plus a page of 20 notifies 20 items starting at position 20.
            int currentSize = fragment.adapter.wallpapers.size();
            fragment.wallpapers = result.data;
            fragment.recordsPerPage = result.recordsPage;
            if (!fragment.wallpapers.isEmpty()) {
                if (!first) {
                    Collections.shuffle(fragment.wallpapers);
                    fragment.adapter.wallpapers.addAll(fragment.wallpapers);
                    fragment.adapter.notifyItemRangeInserted(currentSize, fragment.wallpapers.size());
                } else {
                    Collections.shuffle(fragment.wallpapers);
                    // On the first load the adapter takes the same list object as
                    // fragment.wallpapers, not a copy, and the whole grid is refreshed.
                    fragment.adapter.wallpapers = fragment.wallpapers;
                    fragment.adapter.notifyDataSetChanged();
                }
            }
            fragment.loading = false;
            // currentPage is compared with the Integer totalPages after unboxing. For example,
            // currentPage 3 and totalPages 3 mark the last page. An empty page still reaches this
            // check.
            fragment.lastPageReached = fragment.currentPage == fragment.totalPages;
            fragment.progressAnimation.setVisibility(View.GONE);
            if (fragment.loadingDialog != null) {
                if (fragment.loadingDialog.isShowing()) {
                    fragment.loadingDialog.dismiss();
                }
            }
        } else {
            fragment.pageFailed();
        }
    }

    @Override
    public void onFailure(Call<WallPaper_List> call, Throwable t) {
        // The call is cancelled before pageFailed steps currentPage back, so the next scroll asks
        // for the same page.
        call.cancel();
        fragment.pageFailed();
    }
}
