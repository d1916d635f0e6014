package app.ads.wallpaper;

import com.elbefen.fullscreenvideostatus.Model.WallDatum;
import com.elbefen.fullscreenvideostatus.Model.WallPaper_List;
import com.elbefen.fullscreenvideostatus.Wallpaper.Full_WallpaperActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the wallpaper list request.
 * The page is added to the activity's list, which the adapter holds; the {@code append} flag decides
 * whether the whole list or only the new rows are announced.
 */
public class WallpaperListCallback implements Callback<WallPaper_List> {
    public final Full_WallpaperActivity activity;
    public final boolean append;

    public WallpaperListCallback(Full_WallpaperActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    @Override

    public void onResponse(Call<WallPaper_List> call, Response<WallPaper_List> response) {
        if (response.code() == 200) {
            WallPaper_List body = response.body();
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
                    // The adapter already holds the wallpapers list, which has the new page at its
                    // end, so only the page's rows are announced.
                    Full_WallpaperActivity.WallpaperAdapter adapter = this.activity.adapter;
                    List<WallDatum> page = this.activity.items;
                    adapter.notifyItemRangeInserted(adapter.wallpapers.size() - page.size(), page.size());
                }
                this.activity.isLoading = false;
                // This is true only when currentPage equals totalPage, for example page 5 of 5.
                // intValue() unboxes totalPage, so totalPage must not be null here.
                this.activity.lastPageReached = this.activity.totalPage.intValue() == this.activity.currentPage;
            } else {
                this.activity.pageFailed();
            }
        } else {
            this.activity.pageFailed();
        }
    }

    @Override

    public void onFailure(Call<WallPaper_List> call, Throwable t) {
        // On failure the call is cancelled and the page can be asked for again; the list and the
        // adapter are left unchanged.
        call.cancel();
        this.activity.pageFailed();
    }
}
