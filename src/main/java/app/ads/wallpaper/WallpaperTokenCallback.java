package app.ads.wallpaper;

import ads.nativead.util.NativeAdUtils;
import com.elbefen.fullscreenvideostatus.Model.APIClient;
import com.elbefen.fullscreenvideostatus.Model.Tokan;
import com.elbefen.fullscreenvideostatus.Wallpaper.Full_WallpaperActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the wallpaper token request; on success it requests the
 * current wallpaper page with the received bearer token.
 */
public class WallpaperTokenCallback implements Callback<Tokan> {
    public final Full_WallpaperActivity activity;
    public final boolean append;

    public WallpaperTokenCallback(Full_WallpaperActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    @Override

    public void onResponse(Call<Tokan> call, Response<Tokan> response) {
        if (response.code() == 200) {
            // The header value is "Bearer " followed by the received tokan, for example "Bearer
            // abc".
            String token = NativeAdUtils.newBuilderWith("Bearer ").append(response.body().tokan).toString();
            // currentPage is sent as text, for example 3 becomes "3". The append flag is handed on
            // and decides whether the whole list or only the new page is announced.
            APIClient.getWallpaperTokan().Wallpaper(token, String.valueOf(activity.currentPage), activity.categoryId)
                    .enqueue(new WallpaperListCallback(activity, this.append));
        } else {
            this.activity.pageFailed();
        }
    }

    @Override

    public void onFailure(Call<Tokan> call, Throwable t) {
        this.activity.pageFailed();
    }
}
