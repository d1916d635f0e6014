/*
 * Runs the first two requests of loading the online video list. A token response with status 200
 * becomes a bearer token. A Main_Url request then returns the video-status API address, and
 * fetchVideoList receives the address and the token. A non-200 status or a network failure at
 * either step calls pageRequestFailed.
 */
package app.player.listeners;

import com.elbefen.fullscreenvideostatus.Model.APIClient;
import com.elbefen.fullscreenvideostatus.Model.MainUrlResponse;
import com.elbefen.fullscreenvideostatus.Model.Tokan;
import com.elbefen.fullscreenvideostatus.Video.VideoPlayer_Online;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainUrlTokenCallback implements Callback<Tokan> {
    private final VideoPlayer_Online player;
    private final boolean autoPlay;

    public MainUrlTokenCallback(VideoPlayer_Online player, boolean autoPlay) {
        this.player = player;

        this.autoPlay = autoPlay;
    }

    @Override
    public void onResponse(Call<Tokan> call, Response<Tokan> response) {
        // Only a 200 value continues the chain; any other value, and every onFailure here, ends it
        // through pageRequestFailed.
        if (response.code() == 200) {
            // The value is "Bearer " followed by the token, so a token abc becomes "Bearer abc".
            // The inner callback captures it for the list request.
            String token = "Bearer " + response.body().tokan;
            APIClient.getClient().Main_Url().enqueue(new Callback<MainUrlResponse>() {
                @Override
                public void onResponse(Call<MainUrlResponse> call, Response<MainUrlResponse> response) {
                    if (response.code() == 200 && response.body() != null) {
                        MainUrlResponse mainUrlResponse = response.body();
                        // Only the first entry of aPIlinks is used. Its videoStatusAPI is the
                        // address passed to fetchVideoList.
                        player.fetchVideoList(mainUrlResponse.aPIlinks.get(0).videoStatusAPI, token);
                    } else {
                        player.pageRequestFailed();
                    }
                }

                @Override
                public void onFailure(Call<MainUrlResponse> call, Throwable t) {
                    player.pageRequestFailed();
                }
            });
        } else {
            player.pageRequestFailed();
        }
    }

    @Override
    public void onFailure(Call<Tokan> call, Throwable t) {
        player.pageRequestFailed();
    }
}
