package app.player.listeners;

import android.view.View;

import com.elbefen.fullscreenvideostatus.Model.Video_List;

import java.util.Collections;

import r.g0;

/**
 * Handles one video page. refresh true replaces the adapter's items; false appends to them.
 */
public class OnlineVideoLoadCallback implements r.f<Video_List> {
    public final boolean refresh;
    public final OnlineVideoFragment fragment;

    public OnlineVideoLoadCallback(OnlineVideoFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void a(r.d<Video_List> call, g0<Video_List> response) {
        Video_List res = response.b;
        if (res != null) {
            fragment.pageLimit=res.totalPages;
            fragment.totalPages = res.totalPages;
            fragment.videoList=res.data;
            fragment.recordsPerPage = res.recordsPage;
            fragment.allVideos.addAll(fragment.videoList);


            if (!fragment.videoList.isEmpty()){
                if (!refresh){
                    // Each page is shuffled on its own, so earlier pages keep their order.
                    Collections.shuffle(fragment.videoList);
                    fragment.adapter.items.addAll(fragment.videoList);
                    int currentSize = fragment.adapter.getItemCount();
                    fragment.adapter.notifyItemRangeInserted(currentSize - fragment.videoList.size(), fragment.videoList.size());
                }else {
                    Collections.shuffle(fragment.videoList);
                    // The adapter now holds this page's list itself, and later pages are appended
                    // into it.
                    fragment.adapter.items=fragment.videoList;
                    fragment.adapter.notifyDataSetChanged();
                }
                // Of the answered pages only a non-empty one clears requesting. An empty page shows
                // the no-data view and leaves it set, so scrolling fetches nothing more.
                fragment.requesting = false;
                // Compares the requested page with the server total; page 3 of 3 sets it true.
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
    public void b(r.d<Video_List> call, Throwable t) {
        call.cancel();
        fragment.fetchFailed();
    }
}
