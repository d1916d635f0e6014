package app.ads.wallpaper;

import ads.nativead.util.NativeAdUtils;
import com.elbefen.fullscreenvideostatus.Model.APIClient;
import com.elbefen.fullscreenvideostatus.Model.Tokan;
import com.elbefen.fullscreenvideostatus.Wallpaper.Full_WallpaperActivity;

import r.d;
import r.f;
import r.g0;

/**
 * Retrofit callback for the wallpaper token request; on success it requests the
 * current wallpaper page with the received bearer token.
 */
public class WallpaperTokenCallback implements f<Tokan> {
    public final Full_WallpaperActivity activity;
    public final boolean append;

    public WallpaperTokenCallback(Full_WallpaperActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    @Override

    public void a(d<Tokan> call, g0<Tokan> response) {
        if (response.a.e == 200) {
            // The header value is "Bearer " followed by the received tokan, for example "Bearer
            // abc".
            String token = NativeAdUtils.newBuilderWith("Bearer ").append(((Tokan) response.b).tokan).toString();
            Full_WallpaperActivity activity = this.activity;
            // currentPage is sent as text, for example 3 becomes "3". The append flag is handed on
            // and decides whether the whole list or only the new page is announced.
            APIClient.getWallpaperTokan().Wallpaper(token, String.valueOf(activity.currentPage), activity.categoryId)
                    .T(new WallpaperListCallback(activity, this.append));
        } else {
            this.activity.pageFailed();
        }
    }

    @Override

    public void b(d<Tokan> call, Throwable t) {
        this.activity.pageFailed();
    }
}
