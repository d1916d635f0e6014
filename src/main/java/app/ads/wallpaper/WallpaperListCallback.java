package app.ads.wallpaper;

import com.elbefen.fullscreenvideostatus.Model.WallDatum;
import com.elbefen.fullscreenvideostatus.Model.WallPaper_List;
import com.elbefen.fullscreenvideostatus.Wallpaper.Full_WallpaperActivity;

import java.util.ArrayList;

import r.d;
import r.f;
import r.g0;

/**
 * Retrofit callback for the wallpaper list request.
 * Either replaces the adapter's list or appends to it, depending on the {@code append} flag.
 */
public class WallpaperListCallback implements f<WallPaper_List> {
    public final Full_WallpaperActivity activity;
    public final boolean append;

    public WallpaperListCallback(Full_WallpaperActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    @Override

    public void a(d<WallPaper_List> call, g0<WallPaper_List> response) {
        if (response.a.e == 200) {
            WallPaper_List body = (WallPaper_List) response.b;
            if (body != null) {
                // The new page is kept in items and then added to the running wallpapers list.
                this.activity.items = body.getData();
                this.activity.wallpapers.addAll(this.activity.items);
                if (!this.append) {
                    // Without append, the adapter takes the activity's own list, so later
                    // additions to wallpapers are seen by the adapter too.
                    this.activity.adapter.wallpapers = this.activity.wallpapers;
                    this.activity.adapter.notifyDataSetChanged();
                } else {
                    Full_WallpaperActivity.WallpaperAdapter adapter = this.activity.adapter;
                    ArrayList<WallDatum> arrayList = this.activity.wallpapers;
                    adapter.wallpapers.addAll(arrayList);
                    adapter.notifyItemRangeInserted(adapter.wallpapers.size() - 1, arrayList.size());
                }
                this.activity.isLoading = false;
                // This is true only when currentPage equals totalPage, for example page 5 of 5.
                // intValue() unboxes totalPage, so totalPage must not be null here.
                this.activity.lastPageReached = this.activity.totalPage.intValue() == this.activity.currentPage;
            }
        }
    }

    @Override

    public void b(d<WallPaper_List> call, Throwable t) {
        // On failure the call is only cancelled; the list, the adapter and the loading flags are
        // left unchanged.
        call.cancel();
    }
}
