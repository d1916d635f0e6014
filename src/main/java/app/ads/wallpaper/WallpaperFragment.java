/*
 * Shows one category's wallpapers as a two-column grid that grows page by page. onCreateView
 * builds the grid, a loading dialog and a scroll listener, then calls loadWallpapers. That method
 * first fetches a token and then requests the current page for categoryId. WallpaperPageCallback
 * fills the adapter, and pageFailed undoes the page step when either request fails. The fields
 * loading, currentPage, lastPageReached, lastPageNumber and recordsPerPage are shared with
 * InfiniteScrollListener and WallpaperPageCallback.
 */
package app.ads.wallpaper;

import retrofit2.Callback;
import retrofit2.Call;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.elbefen.fullscreenvideostatus.Model.APIClient;
import com.elbefen.fullscreenvideostatus.Model.Tokan;
import com.elbefen.fullscreenvideostatus.Model.WallDatum;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Wallpaper.Full_WallpaperActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class WallpaperFragment extends Fragment {

    public String categoryId;
    public RecyclerView recyclerView;
    /**
     * Number of the page last requested. It starts at 0, so the first loadWallpapers asks for page
     * 1, and pageFailed steps it back.
     */
    public int currentPage = 0;
    public WallpaperAdapter adapter;
    /**
     * Holds only the latest page, as WallpaperPageCallback replaces it with each response; the
     * adapter's own list is the one that builds up across pages.
     */
    public List<WallDatum> wallpapers = new ArrayList<>();
    public boolean lastPageReached = false;
    public boolean loading = false;
    public LinearLayoutManager layoutManager;
    /**
     * Both are set to the response's totalPages on every page and stay null until the first page
     * arrives.
     */
    public Integer lastPageNumber, totalPages;
    /**
     * Page size reported by the server. It is 0 until the first page arrives, and the scroll
     * listener loads more only once the grid holds at least this many items.
     */
    public int recordsPerPage = 0;
    public LottieAnimationView progressAnimation;
    public Dialog loadingDialog;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        progressAnimation = rootView.findViewById(R.id.progress);

        // Not cancelable. WallpaperPageCallback dismisses it once a page arrives, pageFailed when none does.
        loadingDialog = new Dialog(getActivity());
        loadingDialog.setContentView(R.layout.dataload);
        loadingDialog.getWindow().setGravity(Gravity.CENTER);
        loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);

        // The arguments must be non-null and carry "catInt", the category sent with every page request.
        Bundle bundle = getArguments();
        categoryId = bundle.getString("catInt");

        adapter = new WallpaperAdapter(getActivity());

        // GridLayoutManager extends LinearLayoutManager, so it fits the field the scroll listener
        // uses for findFirstVisibleItemPosition.
        layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new InfiniteScrollListener(this));
        // Reset before the first load, so the increment in loadWallpapers asks for page 1 even
        // when the view is created again.
        currentPage = 0;
        // The request is only queued here. wallpapers is still empty at the next check unless a
        // page arrived for an earlier view of this fragment.
        loadWallpapers(true);
        // WallpaperPageCallback hides the animation once a page arrives, pageFailed when none does.
        if (wallpapers.isEmpty()) {
            progressAnimation.setVisibility(View.VISIBLE);
        } else {
            progressAnimation.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Sets loading and advances currentPage before any network call, so the scroll listener cannot
     * start a second request meanwhile. Each call makes two requests: a token, then the page. The
     * page request reads currentPage when the token returns, not when this method was called.
     * firstload tells WallpaperPageCallback whether to replace the list or append to it.
     */
    public void loadWallpapers(boolean firstload) {
        loading = true;
        currentPage++;
        APIClient.getWallpaperTokan().Tokan_Url().enqueue(new Callback<Tokan>() {
            @Override
            public void onResponse(Call<Tokan> call, Response<Tokan> response) {
                if (response.code() == 200) {
                    // Expects a body on every 200; its tokan value is sent as a Bearer
                    // authorization value with the page request.
                    String token = "Bearer " + response.body().tokan;
                    APIClient.getWallpaperTokan().Wallpaper(token, String.valueOf(currentPage), categoryId).enqueue(new WallpaperPageCallback(WallpaperFragment.this, firstload));
                } else {
                    pageFailed();
                }
            }

            @Override
            public void onFailure(Call<Tokan> call, Throwable t) {
                pageFailed();
            }
        });
    }

    /**
     * A page that did not arrive: loading clears and currentPage steps back, so the next scroll asks
     * for the same page; the animation and the dialog are hidden.
     */
    public void pageFailed() {
        loading = false;
        currentPage--;
        progressAnimation.setVisibility(View.GONE);
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int NATIVE_AD_ITEM_VIEW_TYPE_ID = 1;
        public Context context;
        private final int number_native_after = 7;
        /**
         * The list the grid shows. WallpaperPageCallback replaces it on the first load and appends
         * to it for later pages.
         */
        public List<WallDatum> wallpapers = new ArrayList<>();

        public WallpaperAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemViewType(int position) {
            // position % 7 == 6 marks positions 6, 13, 20 and so on as view type 1; all other
            // positions give 0. Example: 13 % 7 = 6, so position 13 is type 1, while 0 % 7 = 0
            // never matches.
            if (position == 0) {
                return 0;
            }
            if (position % number_native_after == 6) {
                return NATIVE_AD_ITEM_VIEW_TYPE_ID;
            }
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new WallpaperViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wallpaper, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof WallpaperViewHolder) {
                WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
                // Glide loads the item's small image URL into the card; the title comes from the
                // same item.
                Glide.with(this.context).load(wallpapers.get(position).small).into(wallpaperViewHolder.imageView);
                wallpaperViewHolder.titleView.setText(wallpapers.get(position).title);

                // A new listener is set on every bind and captures this position for the intent
                // and the title lookup.
                wallpaperViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Gson gson = new Gson();
                        // Serializes the adapter's whole list, every loaded page, which is stored
                        // below under "MyObject" in the "yourPrefsKey" preferences.
                        String json = gson.toJson(wallpapers);
                        String name = wallpapers.get(position).getTitle();
                        Intent intent = new Intent(context, Full_WallpaperActivity.class);
                        intent.putExtra("pos", position);
                        // currentPage, lastPageNumber and categoryId are read when the click
                        // happens, so they reflect the pages loaded by then.
                        intent.putExtra("currentpage", currentPage);
                        intent.putExtra("totalpage", lastPageNumber);
                        intent.putExtra("c_id", categoryId);
                        intent.putExtra("down", 1);
                        intent.putExtra("name", name);
                        context.startActivity(intent);
                        // commit() writes synchronously, and the started activity is only created
                        // after this click handler returns on the main thread, so the stored list
                        // is in place by then.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("yourPrefsKey", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("MyObject", json);
                        editor.commit();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return wallpapers.size();
        }

        public class WallpaperViewHolder extends RecyclerView.ViewHolder {

            public ImageView imageView;
            public TextView titleView;

            public WallpaperViewHolder(View view) {
                super(view);
                this.titleView = view.findViewById(R.id.tv_audio_title);
                this.imageView = view.findViewById(R.id.imageItem);
            }
        }
    }
}
