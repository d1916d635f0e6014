/*
 * Shows one category's online videos in a two-column grid with paging, search and a retry path.
 * onCreateView reads the "catInt" argument, builds the grid, the loading dialog and an
 * OnlineVideoScrollListener, and calls fetchVideos, which chains a token request, a main-URL
 * request and a page request answered by OnlineVideoLoadCallback. The public fields are state
 * shared with that callback and the scroll listener: currentPage, requesting, lastPageReached,
 * pageLimit and recordsPerPage decide when another page is asked for. allVideos gathers the
 * answered pages for onQueryTextChange, and tapping a tile opens VideoPlayer_Online with the
 * current list.
 */
package app.player.listeners;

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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.elbefen.fullscreenvideostatus.Model.APIClient;
import com.elbefen.fullscreenvideostatus.Model.APIInterface;
import com.elbefen.fullscreenvideostatus.Model.MainUrlResponse;
import com.elbefen.fullscreenvideostatus.Model.Tokan;
import com.elbefen.fullscreenvideostatus.Model.Video_List;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Video.VideoPlayer_Online;
import com.google.gson.Gson;

import app.ads.helpers.AdConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class OnlineVideoFragment extends Fragment implements SearchView.OnQueryTextListener {

    public LottieAnimationView progressAnimation;
    public Button retryButton;

    /**
     * Every fetchVideos call sets loading true; onCreateView sets it false just before testing it,
     * so whenever the network is available that test takes the fetch branch.
     */
    public boolean loading = false;

    /**
     * videoList holds only the latest answered page, set by OnlineVideoLoadCallback; allVideos
     * accumulates every page and is what search filters.
     */
    public List<Video_List.Datum> videoList = new ArrayList<>();
    public List<Video_List.Datum> allVideos = new ArrayList<>();
    /**
     * Counts pages asked for: fetchVideos adds one before requesting, so the first request asks
     * for page 1, and fetchFailed subtracts one again.
     */
    public int currentPage = 0;
    /**
     * Set by OnlineVideoLoadCallback when currentPage equals totalPages; while true the scroll
     * listener starts no fetch.
     */
    public boolean lastPageReached = false;
    /**
     * True while a page is in flight. A non-empty page in OnlineVideoLoadCallback or a failed fetch
     * clears it, and while it stays true the scroll listener starts no further fetch.
     */
    public boolean requesting = false;
    /**
     * pageLimit and totalPages both receive each answer's totalPages; the scroll listener compares
     * pageLimit with currentPage, and a tap passes it to the player as "totalpage".
     */
    public Integer pageLimit;


    public String categoryId;
    public View rootView;
    public LinearLayout noDataLayout;

    /**
     * Records per page from the last answer; the scroll listener fetches only once the grid holds
     * at least this many items, and the starting 0 sets no minimum.
     */
    public int recordsPerPage = 0;
    public Integer totalPages;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public VideoAdapter adapter;
    public Dialog loadingDialog;

    public SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the search menu never appears.
        setHasOptionsMenu(true);
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.searchmenu, menu);
        MenuItem searchItem = menu.findItem(R.id.video_search);

        // The fragment itself is the query listener, so the grid is filtered on every change of
        // the text.
        searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint("Search video");
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.black));
        searchEditText.setHintTextColor(getResources().getColor(R.color.gray));
    }
    /**
     * Returning false leaves submit to the SearchView's default handling; filtering has already
     * happened on each change.
     */
    @Override public boolean onQueryTextSubmit(String query) { return false; }
    @Override
    public boolean onQueryTextChange(String newText) {
        // Narrows the grid to the loaded videos whose title contains the text.
        adapter.items = new ArrayList<>();
        // Matching ignores case on both sides, so "Love" finds "my love song"; null titles are
        // skipped, and empty text keeps every loaded video that has a title.
        for (Video_List.Datum video : allVideos) {
            if (video.title != null && video.title.toLowerCase().contains(newText.toLowerCase())) adapter.items.add(video);
        }
        adapter.notifyDataSetChanged();
        return true;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_videoonline, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        progressAnimation = rootView.findViewById(R.id.progress);
        noDataLayout = rootView.findViewById(R.id.no_data);
        retryButton = rootView.findViewById(R.id.retry);

        Bundle arguments = getArguments();
        // The fragment needs arguments carrying a "catInt" string; categoryId is later compared
        // with equals, so it cannot be null.
        categoryId = arguments.getString("catInt");


        adapter = new VideoAdapter(getActivity());

        // Two columns; the scroll listener reads child count and first visible position through
        // this manager, held as a LinearLayoutManager, which GridLayoutManager extends.
        layoutManager = new GridLayoutManager(getContext(), 2);

        // Apply layout and adapter to RecyclerView
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Non-cancelable dialog that the scroll listener shows before loading a further page.
        // OnlineVideoLoadCallback dismisses it once the page is answered, and fetchFailed on failure.
        loadingDialog=new Dialog(getActivity());
        loadingDialog.setContentView(R.layout.dataload);
        loadingDialog.getWindow().setGravity(Gravity.CENTER);
        loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);

        // allVideos starts empty each time the view is created, so search covers only pages
        // fetched since then.
        allVideos = new ArrayList<>();
        loading = false;
        // Attach scroll listener for pagination
        recyclerView.addOnScrollListener(new OnlineVideoScrollListener(this));

        // Initial data fetch
        if (!AdConfig.isNetworkAvailable(getContext())) {
            progressAnimation.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else if (!loading) {
            // Reset to 0 so the first fetch, which adds one, asks for page 1.
            currentPage = 0;

            fetchVideos(true);
        }else {
            noDataLayout.setVisibility(View.GONE);
            progressAnimation.setVisibility(View.GONE);
            Collections.shuffle(adapter.items);
            adapter.notifyDataSetChanged();
        }


        // Retries only when online, replacing the adapter's items. currentPage is not reset, so a
        // retry asks for the page after the last one answered (fetchFailed steps a failed one back).
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while offline does nothing.
                if (AdConfig.isNetworkAvailable(getContext())) {
                    noDataLayout.setVisibility(View.GONE);

                    fetchVideos(true);
                }
            }
        });


        return rootView;
    }

    /**
     * Chains three requests: a token, then the main URL list, then one video page sent with
     * "Bearer " + token. refresh true replaces the adapter's items; false appends. A failed request
     * or an answer other than 200 ends the chain through fetchFailed.
     */
    public void fetchVideos(final boolean refresh) {
        // The increment comes before any request, so currentPage already names the page being
        // asked for when the page request is built later.
        currentPage += 1;
        loading = true;
        // requesting keeps the scroll listener from starting another fetch until
        // OnlineVideoLoadCallback or fetchFailed clears it.
        requesting = true;
        APIInterface api = APIClient.getTokan();
        Call<Tokan> tokenCall = api.Tokan_Url();
        tokenCall.enqueue(new Callback<Tokan>() {
            @Override
            public void onResponse(Call<Tokan> call, Response<Tokan> response) {

                if (response.code() == 200) {
                    final String token = "Bearer " + response.body().tokan;
                    // The main URL list comes from APIClient.getClient(), not the token client
                    // used for the first request.
                    APIInterface apiInterface = APIClient.getClient();
                    Call<MainUrlResponse> mainUrlCall = apiInterface.Main_Url();
                    mainUrlCall.enqueue(new Callback<MainUrlResponse>() {
                        @Override
                        public void onResponse(Call<MainUrlResponse> call, Response<MainUrlResponse> response) {

                            if (response.code() == 200) {

                                // A 200 answer with an empty body ends the chain here without
                                // fetchFailed, so requesting stays true and the progress view is
                                // left as it is.
                                if (response.body() != null) {
                                    MainUrlResponse res = response.body();
                                    APIInterface api;
                                    // Only the first entry of aPIlinks is used; its videoStatusAPI
                                    // is the URL the page request is sent to.
                                    String url = res.aPIlinks.get(0).videoStatusAPI;

                                    Call<Video_List> videoListCall;
                                    // Category "1" is sent to doGetList as "0"; any other id is
                                    // sent unchanged, so catInt "5" asks for page currentPage of
                                    // category "5".
                                    if (categoryId.equals("1")) {
                                        api = APIClient.getClient();
                                        videoListCall = api.doGetList(url, token,
                                                String.valueOf(currentPage),
                                                "0");
                                    } else {
                                        api = APIClient.getClient();
                                        videoListCall = api.doGetList(url, token,
                                                String.valueOf(currentPage),
                                                categoryId);
                                    }

                                    // refresh travels to the callback, which replaces the grid's
                                    // items when true and appends when false.
                                    videoListCall.enqueue(new OnlineVideoLoadCallback(OnlineVideoFragment.this, refresh));
                                }

                            } else {
                                fetchFailed();
                            }
                        }

                        @Override
                        public void onFailure(Call<MainUrlResponse> call, Throwable t) {
                            fetchFailed();
                        }
                    });
                } else {
                    fetchFailed();
                }
            }

            @Override
            public void onFailure(Call<Tokan> call, Throwable t) {
                fetchFailed();
            }

        });
    }

    /**
     * Ends a fetch whose request failed: currentPage steps back so the page is asked for again,
     * and the no-data view with its Retry button shows when the grid is still empty.
     */
    public void fetchFailed() {
        // Example: page 3 was asked for, so currentPage is 3; a failure sets it to 2 and the next
        // fetchVideos asks for page 3 again.
        currentPage -= 1;
        requesting = false;
        progressAnimation.setVisibility(View.GONE);
        loadingDialog.dismiss();
        // If items are already on screen, a failed further page leaves them visible and shows no
        // no-data view.
        if (adapter.getItemCount() == 0) noDataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the grid's items; OnlineVideoLoadCallback appends to or replaces items, and
     * onQueryTextChange replaces it with a filtered list.
     */
    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<Video_List.Datum> items = new ArrayList<>();
        public Context context;

        public VideoAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // every seventh slot after the first gets a separate view type
            if (position != 0 && position % 7 == 6) {
                // Positions 6, 13, 20 and so on report type 2, but onCreateViewHolder ignores
                // viewType, so those slots are built and bound as ordinary video tiles as well.
                return 2;
            }
            return 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder only ever returns a VideoViewHolder, so this check passes for
            // every holder.
            if (holder instanceof VideoViewHolder) {
                VideoViewHolder videoHolder = (VideoViewHolder) holder;
                Glide.with(context)
                        .load(items.get(position).thumb)
                        .into(videoHolder.thumbnailView);
                videoHolder.titleView.setText(items.get(position).title);

                videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Gson gson = new Gson();
                        // The whole current item list, filtered or not, is turned into JSON, and
                        // pos indexes into that same list.
                        String json = gson.toJson(items);
                        Intent intent = new Intent(context, VideoPlayer_Online.class);
                        // The player receives pos, currentpage, totalpage (pageLimit), c_id
                        // (categoryId) and a fixed down value of 1.
                        intent.putExtra("pos", position);
                        intent.putExtra("currentpage", currentPage);
                        intent.putExtra("totalpage", pageLimit);
                        intent.putExtra("c_id", categoryId);
                        intent.putExtra("down", 1);
                        context.startActivity(intent);

                        // The list JSON is stored under "MyObject" in the "yourPrefsKey"
                        // preferences with a blocking commit, which runs after startActivity has
                        // been called.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("yourPrefsKey", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("MyObject", json);
                        editor.commit();

                    }
                });

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every view type inflates the same adapter_video layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_video, parent, false);
            return new VideoViewHolder(view);
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnailView;
            public TextView titleView;

            public VideoViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_audio_title);
                thumbnailView = itemView.findViewById(R.id.imageItem);
            }
        }
    }
}
