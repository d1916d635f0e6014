/*
 * Shows the outcome of the video report request as a toast. A successful response shows a
 * confirmation, a network failure shows an error, and an unsuccessful HTTP response shows nothing.
 */
package app.player.listeners;

import android.widget.Toast;

import com.elbefen.fullscreenvideostatus.Video.VideoPlayer_Online;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportCallback implements Callback<ResponseBody> {
    private final VideoPlayer_Online player;

    public ReportCallback(VideoPlayer_Online player) {
        this.player = player;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The success toast appears only when response.isSuccessful() returns true; otherwise the user sees
        // nothing.
        if (response.isSuccessful()) {
            Toast.makeText(player, "Video Reported Successfully", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Retrofit calls onFailure for transport errors such as no connection or a timeout. HTTP
        // error codes arrive in onResponse instead.
        Toast.makeText(player, "Video cannot Reported", Toast.LENGTH_SHORT).show();
    }
}
