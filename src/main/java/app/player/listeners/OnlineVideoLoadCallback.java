/*
 * Receives one page of videos for OnlineVideoFragment and writes it into the fragment's shared
 * state: page counts, the latest page, the accumulated allVideos list and the adapter's items. A
 * non-empty page is shuffled and either appended (refresh false) or made the whole grid (refresh
 * true); an empty page shows the no-data view; a null body or a network failure goes to
 * fetchFailed.
 */
package app.player.listeners;

import retrofit2.Callback;
import retrofit2.Call;
import android.view.View;

import com.elbefen.fullscreenvideostatus.Model.Video_List;

import java.util.Collections;

import retrofit2.Response;

public class OnlineVideoLoadCallback implements Callback<Video_List> {
    public final boolean refresh;
    public final OnlineVideoFragment fragment;

    public OnlineVideoLoadCallback(OnlineVideoFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(Call<Video_List> call, Response<Video_List> response) {
        Video_List res = response.body();
        if (res != null) {
            // These fields are written before the emptiness check, so an empty page still
            // overwrites totalPages, pageLimit and recordsPerPage.
            fragment.pageLimit=res.totalPages;
            fragment.totalPages = res.totalPages;
            fragment.videoList=res.data;
            fragment.recordsPerPage = res.recordsPage;
            // allVideos grows with every answered page, refresh or not, so search also sees pages
            // loaded before a retry.
            fragment.allVideos.addAll(fragment.videoList);


            if (!fragment.videoList.isEmpty()){
                if (!refresh){
                    // Only this page is shuffled, so pages keep their order and videos are mixed
                    // within each one.
                    Collections.shuffle(fragment.videoList);
                    fragment.adapter.items.addAll(fragment.videoList);
                    int currentSize = fragment.adapter.getItemCount();
                    // Example: 20 items held and 20 arrive, so currentSize is 40 and positions 20
                    // to 39 are announced as inserted.
                    fragment.adapter.notifyItemRangeInserted(currentSize - fragment.videoList.size(), fragment.videoList.size());
                }else {
                    Collections.shuffle(fragment.videoList);
                    // On refresh the adapter takes the page list object itself as its items.
                    fragment.adapter.items=fragment.videoList;
                    fragment.adapter.notifyDataSetChanged();
                }
                // Of the answered pages only a non-empty one clears requesting. An empty page shows
                // the no-data view and leaves it set, so scrolling fetches nothing more.
                fragment.requesting = false;
                // Example: with totalPages 5, answering page 5 sets lastPageReached; totalPages is
                // an Integer and is unboxed for this comparison.
                fragment.lastPageReached = fragment.currentPage == fragment.totalPages;

                fragment.noDataLayout.setVisibility(View.GONE);
                fragment.progressAnimation.setVisibility(View.GONE);

                if (fragment.loadingDialog!=null&&fragment.loadingDialog.isShowing()){
                    fragment.loadingDialog.dismiss();
                }
            }else {
                fragment.noDataLayout.setVisibility(View.VISIBLE);
                fragment.progressAnimation.setVisibility(View.GONE);
                fragment.loadingDialog.dismiss();
            }
        } else {
            fragment.fetchFailed();
        }
    }

    @Override
    public void onFailure(Call<Video_List> call, Throwable t) {
        call.cancel();
        fragment.fetchFailed();
    }
}
