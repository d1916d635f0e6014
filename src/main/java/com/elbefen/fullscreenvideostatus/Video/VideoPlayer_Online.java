/*
 * Drives a vertical, page-snapping list of online videos with one ExoPlayer at a time. A scroll
 * listener notices when a new item is fully visible and calls showPage. showPage frees the old
 * player, builds a cached progressive player for that item, binds its buttons to listener objects,
 * and starts the next-page request near the end. The adapter holds the same list object as
 * videoList, so items added to it count at once, and showPage later tells the RecyclerView about
 * them. Saving and sharing go through downloadVideo, which hands the finished file to shareVideo
 * or shareToWhatsApp.
 */
package com.elbefen.fullscreenvideostatus.Video;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elbefen.fullscreenvideostatus.Activity.MyApplication;
import com.elbefen.fullscreenvideostatus.Activity.RegistrationActivity;
import com.elbefen.fullscreenvideostatus.Model.APIClient;
import com.elbefen.fullscreenvideostatus.Model.Video_List;
import com.elbefen.fullscreenvideostatus.R;

import app.ads.helpers.AdConfig;
import app.ads.helpers.UserSession;
import app.player.listeners.AdFailedListener;
import app.player.listeners.DownloadListener;
import app.player.listeners.DownloadOptionListener;
import app.player.listeners.FacebookAdListener;
import app.player.listeners.GoogleAdListener;
import app.player.listeners.MainUrlTokenCallback;
import app.player.listeners.NativeAdLoadedListener;
import app.player.listeners.PlayPauseToggleListener;
import app.player.listeners.ReportDialogClickListener;
import app.player.listeners.ShowVideoControlsTouchListener;
import app.player.listeners.VideoListCallback;
import app.player.listeners.WhatsAppDownloadListener;



import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Online videos one per page, swiped vertically; only the page in view has a player and wired
 * buttons. The list is the one OnlineVideoFragment stored under "MyObject"; further pages are
 * fetched when the last videos come into view.
 */
public class VideoPlayer_Online extends AppCompatActivity implements Player.EventListener {
    /**
     * Shares RegistrationActivity's compiled pattern rather than compiling another.
     */
    public static final Pattern emailPattern = RegistrationActivity.emailPattern;

    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public VideoAdapter adapter;
    public List<Video_List.Datum> videoList;
    public SimpleExoPlayer player;
    /**
     * -1 means no page is playing yet, so the first settled position, even 0, differs from it and
     * triggers showPage.
     */
    public int currentPosition = -1;
    /**
     * Start index from the pos extra; showPage keeps it equal to currentPosition afterwards.
     */
    public int videoPosition;
    /**
     * How many items the RecyclerView has been told about; showPage compares it with the adapter
     * count to find additions not yet announced.
     */
    public int shownCount;
    public ImageView backButton, videoImageView, downloadImage, shareImage, whatsappImage, reportImage;
    public RelativeLayout relativeLayout;
    public Animation bounceAnimation;

    /**
     * Last page requested; raised by one before each next-page request and stepped back by
     * pageRequestFailed.
     */
    public int currentPage;
    /**
     * Both hold the totalpage extra, which is 0 when absent.
     */
    public Integer totalPages, totalPageCount;
    public int pageSize;
    public List<Video_List.Datum> pendingVideos;
    /**
     * loadingMore blocks a second request while one is pending; lastPageReached is derived in
     * onCreate from the page extras and stops paging when true.
     */
    public boolean loadingMore, lastPageReached;
    public String categoryId;

    public Dialog dialog;
    public EditText noteEditText, emailEditText;
    public UserSession prefs;

    public CardView cardView;
    public FrameLayout adPlaceholder;
    public NativeAdLayout nativeAdContainer;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout bannerLayout;
    public NativeAd googleNativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player_online);
        recyclerView = findViewById(R.id.recylerview);
        backButton = findViewById(R.id.back11);
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        prefs = new UserSession(getApplicationContext());
        videoPosition = getIntent().getIntExtra("pos", 0);
        currentPage = getIntent().getIntExtra("currentpage", 1);
        totalPages = totalPageCount = getIntent().getIntExtra("totalpage", 0);
        categoryId = getIntent().getStringExtra("c_id");
        // Example: currentpage 3 with totalpage 3 gives true, so no more pages are requested; a
        // missing totalpage reads as 0 and also gives true.
        lastPageReached = currentPage >= totalPages;

        // The video list is not carried in the Intent but as JSON in this SharedPreferences entry,
        // so it must be written before this activity starts.
        String json = getSharedPreferences("yourPrefsKey", MODE_PRIVATE).getString("MyObject", "");
        videoList = new Gson().fromJson(json, new TypeToken<List<Video_List.Datum>>() {
        }.getType());

        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        cardView = findViewById(R.id.lytTemp);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // The native banner is requested only when a network is available; FacebookAdListener
        // receives its result.
        if (AdConfig.isNetworkAvailable(this)) {
            nativeBannerAd = new NativeBannerAd(this, AdConfig.fbNativeBannerAdId);
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new FacebookAdListener(this)).build());
        }
        cardView.setVisibility(View.VISIBLE);

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // PagerSnapHelper settles each fling on exactly one item, which makes that item completely
        // visible so the listener below can pick it.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps this same list object, so growth of videoList shows in getItemCount
        // without a new adapter.
        adapter = new VideoAdapter(videoList);
        shownCount = videoList.size();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // While a swipe is in motion no item is fully visible and NO_POSITION comes back,
                // so showPage waits until the snap settles; repeated events for the same item are
                // dropped by the currentPosition check.
                int newPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (newPosition != RecyclerView.NO_POSITION && newPosition != currentPosition) {
                    showPage(newPosition);
                }
            }
        });
        // The listener is attached first so that the layout after this jump, which RecyclerView
        // reports through onScrolled with zero deltas, starts the video at videoPosition.
        recyclerView.scrollToPosition(videoPosition);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backButton.startAnimation(bounceAnimation);
                finish();
            }
        });
        // Logs one analytics event per opening of this screen.
        FirebaseAnalytics.getInstance(this).logEvent("VideoPlayer_Online", new Bundle());
    }

    /**
     * Replaces the player with one for the page at position and wires that page's buttons.
     */
    public void showPage(int position) {
        currentPosition = position;
        videoPosition = position;
        // The listener is removed before release so the old player's end state cannot move the
        // list; release frees its decoders and network use.
        if (player != null) {
            player.removeListener(this);
            player.release();
        }
        // Pages appended by VideoListCallback are announced here, below the page in view.
        if (adapter.getItemCount() > shownCount) {
            // Example: shownCount 10 and a list now holding 20 announce positions 10 to 19, and
            // shownCount becomes 20.
            adapter.notifyItemRangeInserted(shownCount, adapter.getItemCount() - shownCount);
            shownCount = adapter.getItemCount();
        }
        // Reads go through the application-wide cache; FLAG_IGNORE_CACHE_ON_ERROR makes a cache
        // error send the rest of that request straight to the network instead of failing playback.
        CacheDataSourceFactory dataSourceFactory = new CacheDataSourceFactory(MyApplication.cacheInstance,
                new DefaultDataSourceFactory(this, Util.getUserAgent(this, "Hello India")), CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        SimpleExoPlayer newPlayer = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this), new DefaultExtractorsFactory()).build();
        // A new player is built for every page, and prepare starts buffering this item's video URL
        // at once.
        newPlayer.prepare(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(videoList.get(position).video)));
        newPlayer.addListener(this);
        // The item is fully visible, so its view is laid out and findViewByPosition returns it;
        // the views found here belong to this page only.
        View view = layoutManager.findViewByPosition(position);
        PlayerView playerView = view.findViewById(R.id.video_playerview);
        playerView.setPlayer(newPlayer);
        playerView.setUseController(false);
        videoImageView = view.findViewById(R.id.video);
        relativeLayout = view.findViewById(R.id.relayout);
        downloadImage = view.findViewById(R.id.download_video);
        shareImage = view.findViewById(R.id.share_video);
        whatsappImage = view.findViewById(R.id.wp_video);
        reportImage = view.findViewById(R.id.report_video);
        // Playback begins as soon as buffering allows, and the pause icon shows what a tap will
        // do.
        newPlayer.setPlayWhenReady(true);
        player = newPlayer;
        videoImageView.setImageResource(R.drawable.pause);
        // Every page gets new listener objects carrying this activity and, where they need it, the
        // position they act on.
        playerView.setOnTouchListener(new ShowVideoControlsTouchListener(this));
        relativeLayout.setOnClickListener(new PlayPauseToggleListener(this));
        videoImageView.setOnClickListener(new PlayPauseToggleListener(this));
        downloadImage.setOnClickListener(new DownloadOptionListener(this, position));
        shareImage.setOnClickListener(new DownloadListener(this, position));
        whatsappImage.setOnClickListener(new WhatsAppDownloadListener(this, position));
        reportImage.setOnClickListener(new ReportDialogClickListener(this, position));
        // The next page is asked for one video before the end, so it is in place by the last swipe.
        if (position >= videoList.size() - 2 && !loadingMore && !lastPageReached) {
            loadingMore = true;
            currentPage++;
            // A fresh token is fetched for every page request.
            APIClient.getTokan().Tokan_Url().enqueue(new MainUrlTokenCallback(this, false));
        }
    }

    /**
     * Called by MainUrlTokenCallback with the list URL and bearer token; category "1" is sent as
     * "0", as OnlineVideoFragment does.
     */
    public void fetchVideoList(String url, String token) {
        // Example: categoryId "5" sends cat_id=5, and a null categoryId leaves cat_id out, as
        // Retrofit drops null query values; the page sent is whatever currentPage holds when the
        // token callback gets here.
        APIClient.getClient().doGetList(url, token, String.valueOf(currentPage), "1".equals(categoryId) ? "0" : categoryId)
                .enqueue(new VideoListCallback(this));
    }

    /**
     * Called when a next-page request fails or is answered with anything but 200: paging is freed
     * and currentPage steps back, so the next swipe near the end asks for that page again.
     */
    public void pageRequestFailed() {
        loadingMore = false;
        currentPage--;
    }

    public void pausePlayback() {
        // player and videoImageView are assigned together in showPage, so this null check also
        // keeps videoImageView from being used before any page has been shown.
        if (player != null) {
            player.setPlayWhenReady(false);
            videoImageView.setVisibility(View.VISIBLE);
            videoImageView.setImageResource(R.drawable.play);
        }
    }

    public void resumePlayback() {
        // Mirror of pausePlayback, but it leaves the icon's visibility unchanged.
        if (player != null) {
            player.setPlayWhenReady(true);
            videoImageView.setImageResource(R.drawable.pause);
        }
    }

    /**
     * Saves the video at position to Download/app_name/title.mp4 in the background; mode 0 only
     * saves, 1 then shares, 2 then shares to WhatsApp.
     */
    public void downloadVideo(Context context, int mode, int position) {
        // Public Downloads directory plus the app name; mkdirs creates any missing parent folders.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getString(R.string.app_name));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name is the video title as it stands, so two videos with the same title map to
        // one file.
        File file = new File(dir, videoList.get(position).getTitle() + ".mp4");
        // Only plain downloads stop at an existing file; the share modes download again and
        // overwrite it.
        if (mode == 0 && file.exists()) {
            Toast.makeText(context, "Video Already Downloaded", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(context, "Downloading...", Toast.LENGTH_SHORT).show();
        new AsyncTask<String, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(String... urls) {
                // Runs off the main thread; try-with-resources closes both streams on success and
                // on failure.
                try (InputStream in = new URL(urls[0]).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // read returns -1 at end of stream, which ends the copy; each chunk is at most
                    // 8192 bytes.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    return true;
                } catch (IOException e) {
                    // The partial file is removed so that a later mode 0 call does not take it for
                    // a finished download.
                    file.delete();
                    return false;
                }
            }

            @Override
            protected void onPostExecute(Boolean saved) {
                if (!saved) {
                    Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Asks the media scanner to index the new file so gallery apps list it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                if (mode == 1) {
                    shareVideo(context, file.getPath());
                } else if (mode == 2) {
                    shareToWhatsApp(file.getPath());
                } else {
                    Toast.makeText(context, "Video Downloaded", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute(videoList.get(position).video);
    }

    public void shareVideo(Context context, String filePath) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this awesome application for video status and wallpaper at: https://play.google.com/store/apps/details?id=" + getPackageName());
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        // The chooser starts from the passed context, so that context must be able to start
        // activities.
        context.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    public void shareToWhatsApp(String filePath) {
        File file = new File(filePath);
        // A missing file does nothing and shows no message.
        if (file.exists()) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setPackage("com.whatsapp");
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, "Hey check out this awesome application for video status and wallpaper at: https://play.google.com/store/apps/details?id=" + getPackageName());
            // The authority is the package name plus .provider, which must match a FileProvider
            // declared for this app whose paths cover the download folder; otherwise getUriForFile
            // throws.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
            share.setType("video/*");
            // setPackage limits the intent to WhatsApp; when that app is absent startActivity
            // throws, and the toast reports it.
            try {
                startActivity(share);
            } catch (Exception e) {
                Toast.makeText(this, "WhatsApp Not Installed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Google native ad for the slot, used when the Facebook banner fails.
     */
    public static void loadAd(VideoPlayer_Online player) {
        // Initialization and the load start together; GoogleAdListener, NativeAdLoadedListener and
        // AdFailedListener receive the results for this activity.
        MobileAds.initialize(player, new GoogleAdListener(player));
        AdLoader adLoader = new AdLoader.Builder(player, AdConfig.nativeAdPath)
                .forNativeAd(new NativeAdLoadedListener(player))
                .withAdListener(new AdFailedListener(player)).build();
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Playback ended: go on to the next video, or close after the last one.
        if (playbackState == Player.STATE_ENDED) {
            // Example: at position 4 of 10 items the list scrolls to 5, and the settling scroll
            // calls showPage; at position 9 the activity closes.
            if (currentPosition != adapter.getItemCount() - 1) {
                recyclerView.smoothScrollToPosition(currentPosition + 1);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback whenever the activity leaves the foreground.
        pausePlayback();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs only after the activity was stopped, so a pause without a stop leaves the
        // video paused until the user taps.
        resumePlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is nulled after release so later calls such as pausePlayback skip it.
        if (player != null) {
            player.release();
            player = null;
        }
        if (nativeBannerAd != null) {
            // Frees the native banner, which exists only when a network was found in onCreate.
            nativeBannerAd.destroy();
        }
    }

    /**
     * Binds title and thumbnail; player and buttons are set up by showPage for the page in view.
     */
    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Same list object the activity holds in videoList.
         */
        public List<Video_List.Datum> items;

        public VideoAdapter(List<Video_List.Datum> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass; views inside the item
            // are looked up by id on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_online, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView.findViewById(R.id.name)).setText(items.get(position).getTitle());
            // Glide is tied to this activity's lifecycle, so pending thumbnail loads stop when it
            // is destroyed.
            Glide.with(VideoPlayer_Online.this).load(items.get(position).thumb).into((ImageView) holder.itemView.findViewById(R.id.thumbnail));
        }
    }
}
