/*
 * Plays a saved list of videos full screen, one per vertically snapping page, and offers save,
 * share, delete and publish actions for the video on screen. onCreate reads the list as JSON from
 * shared preferences, publishes it to VideoDeleteViewModel, sets up the paging RecyclerView and
 * the ad slots, then jumps to the start index from the intent. The scroll listener turns the
 * scroll offset into a page index. On each change it releases the old ExoPlayer, then builds,
 * attaches and starts a new one in that row's view, and wires the row's buttons to listener
 * objects that receive this activity. Only one player is held at a time, in player, and
 * pauseVideo, resumeVideo, the lifecycle callbacks and onPlayerStateChanged all act on it. A
 * result with request code 4147 deletes the video pending in VideoDeleteViewModel and closes the
 * screen.
 */
package com.elbefen.fullscreenvideostatus.Download;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elbefen.fullscreenvideostatus.Activity.MyApplication;
import com.elbefen.fullscreenvideostatus.R;

import de.hdodenhof.circleimageview.CircleImageView;



import app.ads.helpers.AdConfig;
import app.ads.helpers.MediaItem;
import app.ads.helpers.UserSession;
import app.ads.helpers.VideoDeleteViewModel;
import app.downloads.ui.ActivityPlayPauseAltListener;
import app.downloads.ui.ActivityPlayPauseListener;
import app.downloads.ui.ControlsTouchListener;
import app.downloads.ui.MediaListFragment;
import app.downloads.ui.PlayerAdFailedCallback;
import app.downloads.ui.PlayerAdListener;
import app.downloads.ui.PlayerAdLoadedListener;
import app.downloads.ui.PlayerDeleteListener;
import app.downloads.ui.PlayerIntentSenderHandler;
import app.downloads.ui.PlayerNativeAdListener;
import app.downloads.ui.PlayerPublishListener;
import app.downloads.ui.PlayerWhatsappShareListener;
import app.downloads.ui.SaveVideoClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity registers itself as the event listener of each player it builds and removes itself
 * from the old one first, so player callbacks here come from the most recently built player.
 */
public class Player_DActivity extends AppCompatActivity implements Player.EventListener {
    public RecyclerView recyclerView;
    public ImageView backButton;
    public SimpleExoPlayer player;
    public ArrayList<MediaItem> videos;
    public LinearLayoutManager layoutManager;
    /**
     * Starts as the index passed in the intent. After each page change it equals currentPosition,
     * and the delete listener receives it by value.
     */
    public int videoPosition = 0;
    public ImageView handupImage;
    public int activityVar;
    public ImageView playButton;
    public RelativeLayout relayout;
    public ImageView shareButton,deleteButton,wpButton;
    /**
     * -1 matches no page, so the first computed index, even 0, counts as a change and builds the
     * first player.
     */
    public int currentPosition = -1;
    public Animation bounceAnimation;
    public VideoAdapter adapter;
    /**
     * Static, so it outlives this activity: once the hint has started, later instances in the same
     * process skip it.
     */
    public static int handupShown;
    public TextView publishButton;
    public LottieAnimationView progressAnimation;
    public UserSession userSession;
    public CardView tempCard;
    public FrameLayout adPlaceholder;
    public NativeBannerAd bannerAd;
    public NativeAdLayout adContainer;
    public NativeAd googleNativeAd;
    /**
     * Set in onCreate to the newest instance; onDestroy does not clear it.
     */
    public static Player_DActivity instance;
    public LinearLayout adLayout;
    /**
     * Rebuilt on every page change, so each new player reads through a fresh factory over the same
     * application-wide cache.
     */
    public CacheDataSourceFactory cacheDataSourceFactory;
    public FirebaseAnalytics analytics;
    public app.downloads.ui.PermissionHelper permissionHelper = new app.downloads.ui.PermissionHelper(this);

    /**
     * Binds only the title and the round image. The player, play button and action buttons of a
     * row are wired by the scroll listener, and only for the row on screen.
     */
    public class VideoAdapter extends RecyclerView.Adapter {
        public List<MediaItem> videos;
        public Player_DActivity activity;

        public VideoAdapter(Player_DActivity activity,ArrayList<MediaItem> videos) {
            this.videos = videos;
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return videos.size();
        }

        /** setHasStableIds(true) needs a distinct id per row; the list does not change while shown. */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videoplay_download, parent, false);
            return new VideoAdapter.VideoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VideoAdapter.VideoViewHolder videoViewHolder = (VideoAdapter.VideoViewHolder) holder;
            videoViewHolder.nameText.setText(videos.get(position).name);
            // Glide loads the item's path straight into the round profile image of the row.
            Glide.with(activity).load(videos.get(position).path).into(videoViewHolder.profileImage);
        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public PlayerView playerView;
            public ImageView thumbnail;
            public TextView nameText, publishText;
            public LottieAnimationView progressAnimation;
            public ImageView shareButton,wpButton, deleteButton;
            public CircleImageView profileImage;
            public RelativeLayout relayout;
            public VideoViewHolder(View itemView) {
                super(itemView);
                playerView = itemView.findViewById(R.id.video_playerview);
                shareButton = itemView.findViewById(R.id.share_video);
                wpButton = itemView.findViewById(R.id.wp_video);
                deleteButton = itemView.findViewById(R.id.delete);
                thumbnail = itemView.findViewById(R.id.video);
                relayout = itemView.findViewById(R.id.relayout);
                nameText = itemView.findViewById(R.id.name);
                publishText = itemView.findViewById(R.id.publish);
                progressAnimation = itemView.findViewById(R.id.progrress);
                profileImage = itemView.findViewById(R.id.civ_cap_profile);
            }
        }
    }
    /**
     * Creates missing parent folders, opens the source, then creates an empty target and copies the
     * whole source from offset 0. FileOutputStream truncates an existing target, so a shorter
     * source leaves no stale tail. A failed copy deletes the target, so no empty or partial file
     * is left to count as saved. The scan broadcast then lets gallery apps list the new file.
     */
    public void copyFile(File sourceFile, File destFile) throws IOException {
        // Precondition: destFile needs a parent path, because getParentFile is dereferenced
        // without a null check.
        if (!destFile.getParentFile().exists()) destFile.getParentFile().mkdirs();
        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(sourceFile).getChannel();
            if (!destFile.exists()) destFile.createNewFile();
            destination = new FileOutputStream(destFile).getChannel();
            // Copies source.size() bytes starting at destination offset 0. The scan broadcast
            // below is sent only if this call returns without an IOException.
            destination.transferFrom(source, 0, source.size());
            String newPath = String.valueOf(destFile);
            sendBroadcast(
                    new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(new File(newPath))
                    )
            );
        } catch (IOException e) {
            destFile.delete();
            throw e;
        } finally {
            // Runs after the catch block's delete and rethrow too, so both channels are closed on
            // success and on failure alike.
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wp_downvideo_play);
        instance = Player_DActivity.this;
        recyclerView = findViewById(R.id.recylerview);
        backButton = findViewById(R.id.back11);
        handupImage = findViewById(R.id.handup_image);
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        userSession = new UserSession(getApplicationContext());
        // Index of the page to open first. It is clamped nowhere, so it has to be a valid index
        // into the stored list.
        videoPosition = getIntent().getIntExtra("video_position", 0);
        getIntent().getIntExtra("boolean_var", 0);
        // Stored for callers that read activityVar; nothing in this activity branches on it.
        activityVar = getIntent().getIntExtra("activity_var", 0);

        SharedPreferences prefs = getSharedPreferences("videoplayer", MODE_PRIVATE);
        // The list comes from the "myvideos" key of the "videoplayer" preferences, as a Gson list
        // of MediaItem. The adapter and the scroll listener share this one list object.
        String json = prefs.getString("myvideos", "");
        videos = new Gson().fromJson(json, new TypeToken<List<MediaItem>>() {
        }.getType());

        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        tempCard = findViewById(R.id.lytTemp);
        adContainer = findViewById(R.id.native_ad_container);
        // The native banner is requested only while a network is available. Otherwise bannerAd
        // stays null, which onDestroy checks before destroying it.
        if (AdConfig.isNetworkAvailable(this)) {
            bannerAd = new NativeBannerAd(this, AdConfig.fbNativeBannerAdId);
            bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(new PlayerNativeAdListener(this)).build());
        }

        // The placeholder card is shown whether or not a banner request went out.
        tempCard.setVisibility(View.VISIBLE);
        // A fresh static LiveData is created on each onCreate and seeded with this list, replacing
        // any value from an earlier instance.
        VideoDeleteViewModel.statusLiveData = new MutableLiveData<>();
        VideoDeleteViewModel.statusLiveData.setValue(videos);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        adapter = new VideoAdapter(this, videos);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // One page per item: the page index follows from the scroll offset
                int newPosition = recyclerView.computeVerticalScrollOffset() / recyclerView.getHeight();
                // Integer division picks the page. Example with a page height of 1920: an offset
                // of 3840 gives 2, while 3000 gives 1. Scrolling down from page 1, the index turns
                // 2 only when the offset reaches 3840. Scrolling up from page 2, it turns 1 as
                // soon as the offset drops to 3839.
                if (newPosition != currentPosition) {
                    currentPosition = newPosition;
                    // The previous player gets removeListener and release with this activity before being replaced.
                    // This pairs with the addListener call made on the new player below.
                    if (player != null) {
                        player.removeListener(Player_DActivity.this);
                        player.release();
                    }
                    // Both indexes are kept equal from here on. Later code and listeners read
                    // either one.
                    videoPosition = currentPosition;
                    MediaItem video = videos.get(videoPosition);
                    // Makes sure the app-named folder under the public Downloads directory exists
                    // every time a page is shown.
                    String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getString(R.string.app_name);
                    File dir = new File(folder);
                    if (!dir.exists()) dir.mkdirs();
                    // Reads go through MyApplication's cache. FLAG_IGNORE_CACHE_ON_ERROR makes a
                    // read error in the cache fall back to the upstream source instead of failing
                    // playback.
                    cacheDataSourceFactory = new CacheDataSourceFactory(MyApplication.cacheInstance, new DefaultDataSourceFactory(Player_DActivity.this, Util.getUserAgent(Player_DActivity.this, "Hello India")), CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
                    SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(Player_DActivity.this, new DefaultRenderersFactory(Player_DActivity.this), new DefaultExtractorsFactory());
                    SimpleExoPlayer newPlayer = builder.build();
                    // Each video is a single progressive source built from the item's path.
                    // Preparing it starts loading before the player is attached to a view.
                    ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(Uri.parse(video.path));
                    newPlayer.prepare(videoSource);
                    adapter.notifyDataSetChanged();
                    newPlayer.addListener(Player_DActivity.this);
                    // Listeners below capture video and videoPosition as they are at this page
                    // change. Delete acts on this index even if the list changes later.
                    View view = layoutManager.findViewByPosition(videoPosition);
                    PlayerView playerView = view.findViewById(R.id.video_playerview);
                    playerView.setPlayer(newPlayer);
                    // The built-in controls are hidden. Taps are handled by the touch and click
                    // listeners set below.
                    playerView.setUseController(false);
                    playButton = view.findViewById(R.id.video);
                    relayout = view.findViewById(R.id.relayout);
                    shareButton = view.findViewById(R.id.share_video);
                    deleteButton = view.findViewById(R.id.delete);
                    publishButton = view.findViewById(R.id.publish);
                    progressAnimation = view.findViewById(R.id.progrress);
                    wpButton = view.findViewById(R.id.wp_video);
                    // The row's progress animation is hidden once the row is set up for playback.
                    progressAnimation.setVisibility(View.GONE);
                    // playWhenReady is set before the check below, so that check sees true and the
                    // row shows the pause icon.
                    newPlayer.setPlayWhenReady(true);
                    // Assigned after playButton, so whenever player is non-null, playButton is set
                    // too. pauseVideo and resumeVideo rely on this.
                    player = newPlayer;
                    // Each listener gets this activity, and save, share, delete and publish also
                    // get the MediaItem of this page.
                    playerView.setOnTouchListener(new ControlsTouchListener(Player_DActivity.this));
                    relayout.setOnClickListener(new ActivityPlayPauseListener(Player_DActivity.this));
                    if (player.getPlayWhenReady()) {
                        playButton.setImageResource(R.drawable.pause);
                    }
                    playButton.setOnClickListener(new ActivityPlayPauseAltListener(Player_DActivity.this));
                    shareButton.setOnClickListener(new SaveVideoClickListener(Player_DActivity.this,video));
                    wpButton.setOnClickListener(new PlayerWhatsappShareListener(Player_DActivity.this, video));
                    deleteButton.setOnClickListener(new PlayerDeleteListener(Player_DActivity.this, videoPosition, video));
                    publishButton.setOnClickListener(new PlayerPublishListener(Player_DActivity.this, video));
                }
            }
        });
        // The scroll listener is already attached when this jump runs, so the onScrolled that
        // follows computes this start page and builds its player.
        recyclerView.scrollToPosition(videoPosition);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bounce animation starts just before finish, on the button that was tapped.
                backButton.startAnimation(bounceAnimation);
                finish();
            }
        });
        // The swipe-up hint runs only while handupShown is still 0 in this process.
        if (handupShown == 0) {
            handupImage.setVisibility(View.VISIBLE);
            handUpAnimation(handupImage);
        }

        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // Logs an event named after this screen, with an empty parameter bundle.
        analytics.logEvent("Player_DActivity", bundle);
    }

    /**
     * Clearing player after release turns pauseVideo and resumeVideo into no-ops for the rest of the
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result for request code 7 closes the screen.
        if (requestCode == 7 && resultCode != RESULT_OK) {
            finish();
        }

        // An OK result for request code 4147 deletes the pending video, marks the media list for
        // refresh and closes the screen. Without a pending video it still refreshes and closes.
        if (resultCode == RESULT_OK && requestCode == 4147) {
            MediaItem pendingVideo = VideoDeleteViewModel.pendingVideo;
            if (pendingVideo != null) {
                // The static field is cleared before the delete, so a repeated result finds null
                // and deletes nothing a second time.
                VideoDeleteViewModel.pendingVideo = null;
                VideoDeleteViewModel.deleteVideo(pendingVideo);
            }
            MediaListFragment.refreshNeeded = true;
            finish();
        }
    }

    /**
     * Does nothing while no player exists, for example before the first page is built or after
     * onDestroy.
     */
    public void pauseVideo() {
        if (player != null) {
            player.setPlayWhenReady(false);
            // Makes the play icon visible as well as swapping it. resumeVideo only swaps the icon
            // back.
            playButton.setVisibility(View.VISIBLE);
            playButton.setImageResource(R.drawable.play);
        }
    }

    public void resumeVideo() {
        if (player != null) {
            player.setPlayWhenReady(true);
            playButton.setImageResource(R.drawable.pause);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing on every onPause means the video stops when the screen is covered or left.
        pauseVideo();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Playback resumes only on the way back from the stopped state through onRestart. onResume
        // itself does not call resumeVideo.
        resumeVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume one new LiveData is stored in both static fields and observed with this
        // activity as lifecycle owner. Values posted to either field therefore reach
        // PlayerIntentSenderHandler only while this screen is active.
        MutableLiveData liveData = new MutableLiveData<>();
        VideoDeleteViewModel.intentSenderLiveData = liveData;
        VideoDeleteViewModel.liveData = liveData;
        liveData.observe(this, new PlayerIntentSenderHandler(this));
    }

    /**
     * handupShown is set as soon as the animation starts. Leaving the screen mid-animation still
     * counts as shown. The infinite repeat count is set after the start call.
     */
    public void handUpAnimation(View view) {
        // The hint slides up using the slide_up animation resource.
        Animation animation = AnimationUtils.loadAnimation(Player_DActivity.this,R.anim.slide_up);
        view.startAnimation(animation);
        animation.setRepeatCount(Animation.INFINITE);
        handupShown = 1;
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides both the passed view and handupImage; onCreate passes handupImage itself
                // as the view.
                view.setVisibility(View.GONE);
                handupImage.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void shareVideo(Context context, String videoPath) {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "Hey check out this awesome application for video status and wallpaper at: https://play.google.com/store/apps/details?id=" + getPackageName());
        // The stream is a plain file Uri of the given path, and the chooser is started from the
        // passed context rather than from this activity.
        Uri uri = Uri.fromFile(new File(videoPath));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Does nothing when the file at localPath is missing.
     */
    public void shareToWhatsApp(String localPath) {
        File shareFile = new File(localPath);
        if (shareFile.exists()) {
            Uri videoUri;
            // On API levels above LOLLIPOP the Uri comes from FileProvider, using the authority
            // packageName + ".provider". getUriForFile throws if no provider is declared with that
            // authority or if the file is outside its configured paths.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                videoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", shareFile);
            } else {
                videoUri = Uri.fromFile(shareFile);
            }
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // Setting a package limits the intent to that one app, so no chooser is shown.
            share.setPackage("com.whatsapp");
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, "Hey check out this awesome application for video status and wallpaper at: https://play.google.com/store/apps/details?id=" + getPackageName());
            share.putExtra(Intent.EXTRA_STREAM, videoUri);
            share.setType("video/*");
            // startActivity throws when no activity in the target package handles the intent. That
            // case becomes a short toast instead of a crash.
            try {
                startActivity(share);
            } catch (Exception e) {
                Toast.makeText(this, "WhatsApp Not Installed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void loadNativeAd(Player_DActivity activity) {
        // Initializes the mobile ads SDK, then requests a native ad for AdConfig.nativeAdPath. The
        // loaded and failed listeners both receive the activity so they can update its ad views.
        MobileAds.initialize(activity, new PlayerAdListener(activity));
        String adUnitId = AdConfig.nativeAdPath;
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);
        PlayerAdLoadedListener loadedListener = new PlayerAdLoadedListener(activity);
        // Both listeners must be set on the builder before build(), because the built loader takes
        // its configuration from the builder.
        adLoaderBuilder.forNativeAd(loadedListener);
        PlayerAdFailedCallback failedCallback = new PlayerAdFailedCallback(activity);
        adLoaderBuilder.withAdListener(failedCallback);
        AdLoader adLoader = adLoaderBuilder.build();
        // The request carries one fixed test-device id.
        AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        adLoader.loadAd(request);
    }

    /**
     * These callbacks only forward to the interface defaults and add no behavior of their own.
     */
    @Override
    @Deprecated
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Player.EventListener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.EventListener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // When playback ends, the list moves to the next index, or the screen closes on the last
        // item. Example: with 5 items, index 4 closes, and indexes 0 to 3 advance by one.
        if (playbackState == Player.STATE_ENDED) {
            // Holds the last valid index, not the count: with 5 items it is 4.
            int itemCount = adapter.getItemCount() - 1;
            if (Player_DActivity.this.currentPosition != itemCount) {
                // The smooth scroll fires onScrolled, which releases this player and starts the
                // next page's video.
                Player_DActivity.this.recyclerView.smoothScrollToPosition(Player_DActivity.this.currentPosition + 1);
            } else {
                Player_DActivity.this.finish();
            }
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.EventListener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    @Deprecated
    public void onSeekProcessed() {
        Player.EventListener.super.onSeekProcessed();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.EventListener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.EventListener.super.onPlayerError(error);
    }

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.EventListener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onMediaItemTransition(com.google.android.exoplayer2.MediaItem mediaItem, int reason) {
        Player.EventListener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
        Player.EventListener.super.onTracksChanged(trackGroupArray, trackSelectionArray);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        Player.EventListener.super.onPlaybackSuppressionReasonChanged(reason);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.EventListener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Player.EventListener.super.onPlaybackStateChanged(state);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onIsLoadingChanged(isLoading);
    }
}
