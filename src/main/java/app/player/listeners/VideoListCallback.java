/*
 * Handles one page of the online video list. A body updates the paging fields on the player,
 * appends the page's videos to the adapter's items and sets lastPageReached. A missing body or a
 * failed call goes to pageRequestFailed.
 */
package app.player.listeners;

import com.elbefen.fullscreenvideostatus.Model.Video_List;
import com.elbefen.fullscreenvideostatus.Video.VideoPlayer_Online;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListCallback implements Callback<Video_List> {
    private final VideoPlayer_Online player;

    public VideoListCallback(VideoPlayer_Online player) {
        this.player = player;
    }

    @Override
    public void onResponse(Call<Video_List> call, Response<Video_List> response) {
        // A null body (an answer other than 200) ends the request through pageRequestFailed.
        Video_List videoList = response.body();
        if (videoList != null) {
            // loadingMore is cleared before the empty check. An empty page therefore still ends
            // the loading state, but it adds nothing and leaves lastPageReached unchanged.
            player.loadingMore = false;
            player.totalPages = videoList.totalPages;
            player.totalPageCount = videoList.totalPages;
            player.pendingVideos = videoList.data;
            player.pageSize = videoList.recordsPage;
            if (player.pendingVideos.isEmpty()) {
                return;
            }
            player.adapter.items.addAll(player.pendingVideos);
            // lastPageReached becomes true once currentPage equals totalPages, e.g. page 5 of 5.
            player.lastPageReached = player.currentPage == player.totalPages.intValue();
        } else {
            player.pageRequestFailed();
        }
    }

    @Override
    public void onFailure(Call<Video_List> call, Throwable t) {
        // The failed call is cancelled before pageRequestFailed runs.
        call.cancel();
        player.pageRequestFailed();
    }
}
