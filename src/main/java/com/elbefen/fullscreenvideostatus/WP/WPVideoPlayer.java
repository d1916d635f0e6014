/*
 * Plays a list of saved videos full screen, one page per video, with the list read back as JSON
 * from shared preferences and paged vertically with snapping. Scrolling drives playback:
 * onScrolled turns the scroll offset into a page index. Whenever that index changes, it releases
 * the old player, builds a new one for that page's URL, binds it to the page's PlayerView and
 * gives the page's buttons fresh listener objects that hold this activity. The public methods such
 * as pauseVideo and resumeVideo act on exoPlayer and the button fields, which describe the page
 * set up last. When a video ends, the list scrolls on, which rebuilds the player through
 * onScrolled, and after the last video the activity closes. Separately, a native banner ad is
 * requested on create, and loadNativeAd builds its own native ad request.
 */
package com.elbefen.fullscreenvideostatus.WP;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elbefen.fullscreenvideostatus.Activity.MyApplication;
import com.elbefen.fullscreenvideostatus.Model.VideoStatus_Model;
import com.elbefen.fullscreenvideostatus.R;

import de.hdodenhof.circleimageview.CircleImageView;



import ads.crash.report.a2;
import ads.crash.report.fu2;
import ads.crash.report.fv2;
import ads.crash.report.iv2;
import ads.crash.report.kv2;
import ads.crash.report.l1;
import ads.crash.report.m1;
import ads.crash.report.mu2;
import ads.crash.report.p_2;
import ads.crash.report.qd;
import ads.crash.report.vg;
import ads.nativead.util.NativeAdUtils;
import app.ads.helpers.AdConfig;
import app.ads.main.AdsInitListener;
import app.ads.main.DeleteVideoClickListener;
import app.ads.main.DownloadClickListener;
import app.ads.main.GoogleAdListener;
import app.ads.main.GoogleNativeAdLoadedListener;
import app.ads.main.PlayPauseClickListener;
import app.ads.main.PlayPauseTapListener;
import app.ads.main.SaveVideoClickListener;
import app.ads.main.VideoPlayerFbAdListener;
import app.ads.main.VideoTouchListener;
import app.ads.main.WhatsAppDownloadClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over a saved video list, with one row per video and one player at a time. The
 * player is built for the page that scrolls into view and replaced when another page takes its
 * place. The activity is handed to each new player through addListener, and player events arrive
 * in onPlayerStateChanged.
 */
public class WPVideoPlayer extends AppCompatActivity implements Player.EventListener {

    public RecyclerView recyclerView;
    public VideoAdapter videoAdapter;
    /**
     * The player of the page in view. It is null until the first page change and again after
     * onDestroy. Only one player exists at a time, because onScrolled releases this one before
     * assigning the next.
     */
    public SimpleExoPlayer exoPlayer;

    /**
     * Index of the page whose player is set up. It starts at -1, so the first onScrolled call
     * always differs and builds the first player. RecyclerView makes that call after its first
     * layout even with zero deltas. onPlayerStateChanged reads this index to choose the next page.
     */
    public int currentPosition = -1;
    /**
     * Starts as the intent's video_position, so scrollToPosition in onCreate opens on that video.
     * Each page change then overwrites it with the new index.
     */
    public int videoPosition = 0;

    /**
     * These point at the views of the current page only. onScrolled reassigns them on each page
     * change before exoPlayer is set, so whenever exoPlayer is non-null, playPauseButton is
     * already set for pauseVideo and resumeVideo.
     */
    public ImageView deleteButton, downloadButton, shareButton, backButton, playPauseButton, whatsappButton;
    public ImageView handupImage;

    public int activityVar;
    /**
     * Static, so it outlives this activity and the hint appears at most once per process.
     * handUpAnimation sets it to 1 as soon as the animation starts, not when it ends.
     */
    public static int handupShown = 0;
    public ArrayList<VideoStatus_Model> videoList;
    /**
     * Rebuilt on every page change around the shared MyApplication.cacheInstance. With
     * FLAG_IGNORE_CACHE_ON_ERROR, a cache error makes later reads bypass the cache instead of
     * using it again.
     */
    public CacheDataSourceFactory dataSourceFactory;
    public LinearLayoutManager layoutManager;
    /**
     * Only tested for null. When the intent carried an images extra, each page shows the delete
     * button; otherwise it shows the download button.
     */
    public String imagePath;
    public Animation bounceAnimation;
    public RelativeLayout videoLayout;
    public LottieAnimationView progressView;

    public FirebaseAnalytics firebaseAnalytics;
    public NativeAd googleNativeAd;
    public LinearLayout fbAdView;
    public NativeBannerAd nativeBannerAd;

    public FrameLayout adPlaceholder;
    public NativeAdLayout nativeAdContainer;
    public CardView tempCard;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wp_downvideo_play);

        recyclerView = findViewById(R.id.recylerview);
        backButton = findViewById(R.id.back11);

        imagePath = getIntent().getStringExtra("images");
        handupImage = findViewById(R.id.handup_image);
        videoPosition = getIntent().getIntExtra("video_position", 0);
        getIntent().getIntExtra("boolean_var", 0);
        activityVar =  getIntent().getIntExtra("activity_var",0);
        bounceAnimation = AnimationUtils.loadAnimation(WPVideoPlayer.this, R.anim.bounce);

        // The list is a JSON array stored under myvideos in the wpvideolist preferences. Gson
        // turns it back into VideoStatus_Model objects, and the type token keeps the generic
        // element type.
        SharedPreferences sharedPreferences = this.getSharedPreferences("wpvideolist", MODE_PRIVATE);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("myvideos", "");
        videoList = gson.fromJson(json, new TypeToken<List<VideoStatus_Model>>() {
        }.getType());

        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        tempCard = findViewById(R.id.lytTemp);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        // The native banner ad is requested only with a network connection, and its result goes to
        // a VideoPlayerFbAdListener holding this activity. The placeholder card below is made
        // visible either way.
        if (AdConfig.isNetworkAvailable(this)) {
            nativeBannerAd = new NativeBannerAd(this, AdConfig.fbNativeBannerAdId);
            VideoPlayerFbAdListener videoPlayerFbAdListener = new VideoPlayerFbAdListener(this);
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(videoPlayerFbAdListener).build());
        }
        tempCard.setVisibility(View.VISIBLE);

        // vertical, not reversed
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // PagerSnapHelper settles each fling on one page, so the offset division in onScrolled
        // lands on whole page indexes once scrolling stops.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        videoAdapter = new VideoAdapter(this, videoList);
        videoAdapter.setHasStableIds(true);
        recyclerView.setAdapter(videoAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The page index comes from integer division. With a list 1920 pixels high, offset
                // 3840 gives 2 and 3839 gives 1. Scrolling down, the index changes only when the
                // next page's top reaches the list's top. Scrolling up, it changes as soon as the
                // offset drops below the current page's top.
                int scrollOffset = recyclerView.computeVerticalScrollOffset();
                int viewHeight = recyclerView.getHeight();
                int newPosition = scrollOffset / viewHeight;

                if(newPosition != currentPosition){
                    currentPosition = newPosition;
                    // exoPlayer still holds the outgoing page's player here, so removeListener and release()
                    // act on that one and never on the player built below.
                    if (exoPlayer != null) {
                        exoPlayer.removeListener(WPVideoPlayer.this);
                        exoPlayer.release();
                    }
                    videoPosition = newPosition;
                    // newPosition must be a valid index into videoList, or get throws
                    // IndexOutOfBoundsException.
                    VideoStatus_Model video = videoList.get(newPosition);

                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getString(R.string.app_name);

                    // Create a File object for the directory
                    File directory = new File(path);

                    // Check if the directory exists, and if not, create it
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    dataSourceFactory = new CacheDataSourceFactory(MyApplication.cacheInstance, new DefaultDataSourceFactory(WPVideoPlayer.this, Util.getUserAgent(WPVideoPlayer.this, "Hello India")), CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                    SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(WPVideoPlayer.this, new DefaultRenderersFactory(WPVideoPlayer.this), new DefaultExtractorsFactory());
                    SimpleExoPlayer player = playerBuilder.build();

                    // The player is prepared at once with a progressive source, so each URL is
                    // read as a single media file through the caching data source built above.
                    player.prepare(new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(video.getVideourl())));
                    videoAdapter.notifyDataSetChanged();
                    // The activity is registered on the new player only, since the outgoing one
                    // was unregistered above, so onPlayerStateChanged hears only about the page in
                    // view.
                    player.addListener(WPVideoPlayer.this);

                    // The row for newPosition must already be laid out. The player view and
                    // buttons are looked up inside that row view, not taken from the view holder.
                    View view = layoutManager.findViewByPosition(newPosition);
                    PlayerView playerView = view.findViewById(R.id.video_playerview);
                    playerView.setPlayer(player);
                    // Built-in controls are off. Play and pause go through the listeners attached
                    // to the row layout and play button below.
                    playerView.setUseController(false);

                    playPauseButton = view.findViewById(R.id.video);
                    deleteButton = view.findViewById(R.id.delete_video);
                    downloadButton = view.findViewById(R.id.download_video);
                    videoLayout = view.findViewById(R.id.relayout);
                    shareButton = view.findViewById(R.id.share_video);
                    progressView = view.findViewById(R.id.progrress);
                    whatsappButton = view.findViewById(R.id.wp_video);
                    progressView.setVisibility(View.GONE);
                    // This is the same setPlayWhenReady(true) call that resumeVideo makes.
                    // exoPlayer is switched to the new player only after it.
                    player.setPlayWhenReady(true);
                    exoPlayer = player;

                    if (imagePath != null) {
                        deleteButton.setVisibility(View.VISIBLE);
                        downloadButton.setVisibility(View.GONE);

                    } else {
                        deleteButton.setVisibility(View.GONE);
                        downloadButton.setVisibility(View.VISIBLE);
                    }
                    // Each page change attaches new listener objects. They hold the activity and,
                    // for the file actions, this page's video, so each button acts on the video
                    // shown with it.
                    playerView.setOnTouchListener(new VideoTouchListener(WPVideoPlayer.this));

                    videoLayout.setOnClickListener(new PlayPauseClickListener(WPVideoPlayer.this));
                    // The pause icon is set only when getPlayWhenReady() is true. Otherwise the row
                    // keeps the icon it already shows.
                    if (exoPlayer.getPlayWhenReady()) {
                        playPauseButton.setImageResource(R.drawable.pause);
                    }
                    playPauseButton.setOnClickListener(new PlayPauseTapListener(WPVideoPlayer.this));
                    downloadButton.setOnClickListener(new SaveVideoClickListener(WPVideoPlayer.this, video));
                    deleteButton.setOnClickListener(new DeleteVideoClickListener(WPVideoPlayer.this, video));
                    shareButton.setOnClickListener(new DownloadClickListener(WPVideoPlayer.this, video));
                    whatsappButton.setOnClickListener(new WhatsAppDownloadClickListener(WPVideoPlayer.this, video));
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
            }
        });
        // Jumping to the start index triggers onScrolled after layout, and that is where the first
        // player is created. onCreate itself builds no player.
        recyclerView.scrollToPosition(videoPosition);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backButton.startAnimation(bounceAnimation);
                finish();
            }
        });

        // The swipe hint appears only while the static handupShown is still 0. handUpAnimation
        // sets it, so later openings in the same process skip the hint.
        if (handupShown == 0) {
            handupImage.setVisibility(View.VISIBLE);
            handUpAnimation(handupImage);
        }
        // An analytics event named after this screen is logged with an empty parameter bundle each
        // time the activity is created.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent("WPVideoPlayer",params);
    }


    public class VideoAdapter extends RecyclerView.Adapter {

        /**
         * The same list instance that onCreate passes in; the constructor stores the reference
         * without copying it.
         */
        public List<VideoStatus_Model> videos;

        public WPVideoPlayer activity;

        public VideoAdapter(WPVideoPlayer activity, ArrayList<VideoStatus_Model> myVideos) {
            this.videos = myVideos;
            this.activity = activity;

        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        // The list never changes while the player is open, so the position is each row's stable id.
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.play_adapterwp, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding fills in only the title and an image that Glide loads from the video URL.
            // The player and buttons are attached by onScrolled, not here.
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.nameText.setText(videos.get(position).gettitle());
            Glide.with(activity).load(videos.get(position).getVideourl()).into(videoViewHolder.profileImage);
        }

        /**
         * Looks up each row's views once per inflated row. onScrolled looks up the same ids again
         * through layoutManager to set up playback.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public PlayerView playerView;
            public CircleImageView profileImage;

            public TextView nameText;
            public LottieAnimationView animationView;
            public RelativeLayout videoLayout;
            public ImageView downloadButton, deleteButton, shareButton, videoImage, whatsappButton;

            public VideoViewHolder(View itemView) {
                super(itemView);
                playerView = itemView.findViewById(R.id.video_playerview);
                downloadButton = itemView.findViewById(R.id.download_video);
                deleteButton = itemView.findViewById(R.id.delete_video);
                shareButton = itemView.findViewById(R.id.share_video);
                whatsappButton = itemView.findViewById(R.id.wp_video);
                videoImage = itemView.findViewById(R.id.video);
                videoLayout = itemView.findViewById(R.id.relayout);
                nameText = itemView.findViewById(R.id.name);
                animationView = itemView.findViewById(R.id.animationView);
                profileImage = itemView.findViewById(R.id.civ_cap_profile);
            }
        }
    }

    /**
     * Static and given the activity explicitly. It starts Mobile Ads initialization with an
     * AdsInitListener, then, without waiting for it, builds and sends a native ad request whose
     * callbacks go to a GoogleNativeAdLoadedListener and a GoogleAdListener, both built with the
     * activity.
     */
    public static void loadNativeAd(WPVideoPlayer context) {
        MobileAds.initialize(context, new AdsInitListener(context));
        String paths = AdConfig.nativeAdPath;
        Preconditions.checkNotNull(context, "context cannot be null");
        iv2 clientFactory = kv2.j.b;
        qd adapterCreator = new qd();
        // throw null raises a NullPointerException, so a missing client factory stops the method
        // here before any builder is made.
        if (clientFactory == null) {
            throw null;
        }
        // The builder comes from the factory, the activity, the ad path read above and a new qd.
        // It is cast to p_2, whose calls below add the listeners and build the loader.
        p_2 adLoaderBuilder = (p_2) new fv2(clientFactory, context, paths, adapterCreator).d(context, false);
        // the guarded throws keep the RemoteException catches valid for calls that declare none
        try {
            adLoaderBuilder.A3(new vg(new GoogleNativeAdLoadedListener(context)));

        } catch (RemoteException e) {
            i.d.b.c.b.l.f.X2("Failed to add google native ad listener", e);
        }

        // Each RemoteException is logged and the method goes on, so a loader is still built if
        // adding a listener fails.
        try {
            adLoaderBuilder.d2(new fu2(new GoogleAdListener(context)));
        } catch (RemoteException e) {
            i.d.b.c.b.l.f.X2("Failed to set AdListener.", e);
        }

        i.d.b.c.a.e adLoader;
        try {
            // If building fails, a loader is still made around the object that
            // NativeAdUtils.logErrorAndCreate returns, so adLoader is assigned on both paths
            // before the load below.
            adLoader = new i.d.b.c.a.e(context, adLoaderBuilder.b(), mu2.a);
        } catch (RemoteException e) {
            adLoader = new i.d.b.c.a.e(context, new a2(NativeAdUtils.logErrorAndCreate("Failed to build AdLoader.", e)), mu2.a);
        }

        l1 requestBuilder = new l1();
        // The request comes from NativeAdUtils.registerAndWrap, given the builder, its d field and
        // a fixed string.
        m1 request = NativeAdUtils.registerAndWrap(requestBuilder.d, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
        try {
            // The load goes through the loader's own fields. A RemoteException here is only
            // logged, so no exception reaches the caller.
            adLoader.c.d0(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            i.d.b.c.b.l.f.K2("Failed to load ad.", e);
        }
    }

    // Animation methods
    public void handUpAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(WPVideoPlayer.this, R.anim.slide_up);
        view.startAnimation(animation);
        animation.setRepeatCount(Animation.INFINITE);
        handupShown = 1;

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Both the passed view and handupImage are hidden when the animation ends. When
                // called from onCreate, they are the same view.
                view.setVisibility(View.GONE);
                handupImage.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing frees the last page's player. Nulling the field makes later pauseVideo or
        // resumeVideo calls do nothing.
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_ENDED) {
            // Unless the ended video is at the last index, the list scrolls smoothly to the next
            // index. At the last index the activity finishes instead. Example: with 5 videos, ending at index 3 leads
            // to index 4, and ending at index 4 finishes.
            if (videoAdapter.getItemCount() - 1 != currentPosition) {
                // The smooth scroll fires onScrolled, which builds the next page's player once the
                // offset reaches that page.
                recyclerView.smoothScrollToPosition(currentPosition + 1);
            } else {
                finish();
            }
        }
    }


    /**
     * Creates missing parent directories and the destination file, copies the source from offset 0
     * through its full size, then asks the media scanner to index the copy. Both channels are
     * closed in finally even if the copy throws. If opening the input fails, the output is never
     * opened. A failed copy deletes the destination, so no empty or partial file counts as saved.
     */
    public void copyFile(File sourceFile, File destFile) throws IOException {
        FileChannel inputChannel = null, outputChannel = null;
        // destFile must have a parent path, because getParentFile() is dereferenced directly.
        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }
        if (!destFile.exists()) {
            destFile.createNewFile();
        }
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            // Opening a FileOutputStream truncates an existing destination. The transfer then
            // writes the source's size in bytes from position 0.
            outputChannel = new FileOutputStream(destFile).getChannel();
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
            Uri fileUri = Uri.fromFile(destFile);
            // The scan broadcast is sent only after transferFrom returns, so a copy that throws is
            // never announced.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
            sendBroadcast(intent);
        } catch (IOException e) {
            destFile.delete();
            throw e;
        } finally {
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    public void shareVideo(Context context, String filePath) {
        // Installing a VM policy built with no checks replaces the default one, including its
        // file-URI exposure check. That lets the file URI below go into the intent on newer
        // Android versions.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this awesome application for video status and wallpaper at: https://play.google.com/store/apps/details?id=" + getPackageName());
        // Unlike shareToWhatsApp, this method makes no existence check, so a missing path still
        // opens the chooser.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        // The chooser is started through the passed context, while the subject text comes from
        // this activity's resources.
        context.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    public void pauseVideo() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            // Pausing also makes the play button visible with the play icon. resumeVideo only
            // swaps the icon back and leaves visibility as it is.
            playPauseButton.setVisibility(View.VISIBLE);
            playPauseButton.setImageResource(R.drawable.play);
        }
    }

    public void resumeVideo() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
            playPauseButton.setImageResource(R.drawable.pause);
        }
    }

    public void shareToWhatsApp(String filePath) {
        Uri uri;
        File file = new File(filePath);
        // A missing file does nothing: no intent is sent and no message is shown.
        if (file.exists()) {
            // From API 22 on, the file is shared as a FileProvider content URI under the authority
            // packageName plus ".provider". That authority must match a provider declared for the
            // app, or getUriForFile throws IllegalArgumentException. At API 21 and below, a plain
            // file URI is used.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                uri = FileProvider.getUriForFile(WPVideoPlayer.this, getPackageName() + ".provider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // The intent is limited to one app package. If that app is missing, startActivity
            // throws ActivityNotFoundException, which the catch turns into a short toast.
            share.setPackage("com.whatsapp");
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, "Hey check out this awesome application for video status and wallpaper at: https://play.google.com/store/apps/details?id=" + getPackageName());
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("video/*");
            try {
                startActivity(share);
            } catch (Exception e) {
                Toast.makeText(WPVideoPlayer.this, "WhatsApp Not Installed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every onPause stops playback and shows the play button, so the video does not keep
        // playing behind another screen.
        pauseVideo();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Playback resumes only in onRestart, that is, after the activity was stopped and then
        // returned. An onPause followed directly by onResume leaves the video paused.
        resumeVideo();
    }

    /**
     * These overrides only forward to the interface defaults. onPlayerStateChanged is the only
     * listener method here with its own behaviour.
     */
    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.EventListener.super.onPlayerError(error);
    }

    @Override
    @Deprecated
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    @Override
    @Deprecated
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.EventListener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
    }

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    /**
     * The setPlayWhenReady calls in pauseVideo, resumeVideo and onScrolled also report here, but
     * only the default runs. Those methods set the play or pause icon themselves.
     */
    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // This callback and onPlayerStateChanged both receive playback-state changes from the
        // player. Only onPlayerStateChanged acts on STATE_ENDED.
        Player.EventListener.super.onPlaybackStateChanged(state);
    }
}
