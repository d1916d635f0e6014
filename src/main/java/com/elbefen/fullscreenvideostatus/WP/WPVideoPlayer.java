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

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elbefen.fullscreenvideostatus.Activity.MyApplication;
import com.elbefen.fullscreenvideostatus.Model.VideoStatus_Model;
import com.elbefen.fullscreenvideostatus.R;

import de.hdodenhof.circleimageview.CircleImageView;

import h.b.k.h_2;
import h.r.d.u;

import i.d.b.b.b1;
import i.d.b.b.b2.c0;
import i.d.b.b.b2.k0;
import i.d.b.b.e1;
import i.d.b.b.f2.g0.f;
import i.d.b.b.f2.t;
import i.d.b.b.g2.d;
import i.d.b.b.g2.e0;
import i.d.b.b.j0;
import i.d.b.b.n1;
import i.d.b.b.p1;
import i.d.b.b.s0;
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
import i.d.b.b.d2.k_2;
import i.d.e.j_2;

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
 * place. The activity is handed to each new player through c.v, and player events arrive in h.
 */
public class WPVideoPlayer extends h_2 implements e1.a {

    public RecyclerView recyclerView;
    public VideoAdapter videoAdapter;
    public n1 exoPlayer;

    /**
     * Starts at -1 so that the first computed page, including 0, always counts as a change and
     * gets its player built.
     */
    public int currentPosition = -1;
    public int videoPosition = 0;

    public ImageView deleteButton, downloadButton, shareButton, backButton, playPauseButton, whatsappButton;
    public ImageView handupImage;

    public int activityVar;
    /**
     * Static, so it outlives this activity and the hint appears at most once per process.
     * HandupAnimation sets it to 1 as soon as the animation starts, not when it ends.
     */
    public static int handupShown = 0;
    public ArrayList<VideoStatus_Model> videoList;
    public f dataSourceFactory;
    public LinearLayoutManager layoutManager;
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

        // The list is read as JSON from the "myvideos" key in the "wpvideolist" preferences.
        SharedPreferences sharedPreferences = this.getSharedPreferences("wpvideolist", MODE_PRIVATE);
        j_2 gson = new j_2();
        String json = sharedPreferences.getString("myvideos", "");
        videoList = (ArrayList) gson.b(json, new i.d.e.d0.a<List<VideoStatus_Model>>() {
        }.b);

        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        tempCard = findViewById(R.id.lytTemp);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        // The banner ad is requested only when a network is available, but tempCard is made
        // visible either way.
        if (AdConfig.isNetworkAvailable(this)) {
            nativeBannerAd = new NativeBannerAd(this, AdConfig.interstitialAdUnitIdAlt);
            VideoPlayerFbAdListener videoPlayerFbAdListener = new VideoPlayerFbAdListener(this);
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(videoPlayerFbAdListener).build());
        }
        tempCard.setVisibility(View.VISIBLE);

        // vertical, not reversed
        layoutManager = new LinearLayoutManager(this, 1, false);
        u snapHelper = new u();
        snapHelper.a(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        videoAdapter = new VideoAdapter(this, videoList);
        videoAdapter.setHasStableIds(true);
        recyclerView.setAdapter(videoAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int scrollOffset = recyclerView.computeVerticalScrollOffset();
                int viewHeight = recyclerView.getHeight();
                // Page index is the scroll offset divided by the list's height, which assumes
                // every row is exactly one list height tall. Example: with a height of 1920,
                // offsets 3840 through 5759 all give page 2. A zero height would throw
                // ArithmeticException.
                int newPosition = scrollOffset / viewHeight;

                // Everything below runs only when the page index changes, so scrolling within one
                // page never rebuilds the player.
                if(newPosition != currentPosition){
                    currentPosition = newPosition;
                    // exoPlayer still holds the outgoing page's player here, so removeListener and Q() act on
                    // that one and never on the player built below.
                    if (exoPlayer != null) {
                        exoPlayer.removeListener(WPVideoPlayer.this);
                        exoPlayer.Q();
                    }
                    int newPosition1 = currentPosition;
                    videoPosition = newPosition1;
                    // newPosition1 must be a valid index into videoList, or get throws
                    // IndexOutOfBoundsException.
                    VideoStatus_Model video = videoList.get(newPosition1);

                    // The app's folder under the public Downloads directory is created on a page
                    // change if it does not exist yet.
                    String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + getString(R.string.app_name);

                    // Create a File object for the directory
                    File directory = new File(path);

                    // Check if the directory exists, and if not, create it
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    dataSourceFactory = new f(MyApplication.cacheInstance, new t(WPVideoPlayer.this, e0.M(WPVideoPlayer.this, "Hello India")), 2);
                    n1.b playerBuilder = new n1.b(WPVideoPlayer.this, new j0(WPVideoPlayer.this), new i.d.b.b.y1.f());
                    n1 player = new n1(playerBuilder);

                    player.P(new c0.b(dataSourceFactory).a(Uri.parse(video.getVideourl())));
                    // Rebinds every row before the new page's row is looked up below.
                    videoAdapter.notifyDataSetChanged();
                    player.addListener(WPVideoPlayer.this);

                    // The row for the new page must already be laid out, because its views are
                    // read straight away with no null check.
                    View view = layoutManager.findViewByPosition(newPosition1);
                    PlayerView playerView = view.findViewById(R.id.video_playerview);
                    playerView.setPlayer(player);
                    playerView.setUseController(false);

                    // These fields are overwritten with the current row's views on every page
                    // change, so pauseVideo and resumeVideo always act on the visible page.
                    // playPauseButton is assigned before exoPlayer, so it is set whenever
                    // exoPlayer is non-null.
                    playPauseButton = view.findViewById(R.id.video);
                    deleteButton = view.findViewById(R.id.delete_video);
                    downloadButton = view.findViewById(R.id.download_video);
                    videoLayout = view.findViewById(R.id.relayout);
                    shareButton = view.findViewById(R.id.share_video);
                    progressView = view.findViewById(R.id.progrress);
                    whatsappButton = view.findViewById(R.id.wp_video);
                    progressView.setVisibility(View.GONE);
                    // This is the same f(true) call that resumeVideo makes. exoPlayer is switched
                    // to the new player only after it.
                    player.f(true);
                    exoPlayer = player;

                    // A non-null "images" extra shows delete and hides download. Without it, the
                    // reverse.
                    if (imagePath != null) {
                        deleteButton.setVisibility(View.VISIBLE);
                        downloadButton.setVisibility(View.GONE);

                    } else {
                        deleteButton.setVisibility(View.GONE);
                        downloadButton.setVisibility(View.VISIBLE);
                    }
                    playerView.setOnTouchListener(new VideoTouchListener(WPVideoPlayer.this));

                    videoLayout.setOnClickListener(new PlayPauseClickListener(WPVideoPlayer.this));
                    // The pause icon is set only when m() is true. Otherwise the row keeps the
                    // icon it already shows.
                    if (exoPlayer.m()) {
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
        // This is called after the scroll listener is added, so the listener is already in place
        // when the "video_position" index is applied.
        recyclerView.scrollToPosition(videoPosition);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backButton.startAnimation(bounceAnimation);
                finish();
            }
        });

        if (handupShown == 0) {
            handupImage.setVisibility(View.VISIBLE);
            HandupAnimation(handupImage);
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent("WPVideoPlayer",params);
    }


    public class VideoAdapter extends RecyclerView.Adapter {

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
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.nameText.setText(videos.get(position).gettitle());
            i.c.a.b.f(activity).j(videos.get(position).getVideourl()).w(videoViewHolder.profileImage);
        }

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
     * Builds an ad loader for AdConfig.nativeAdPath and requests one native ad. Results go to
     * GoogleNativeAdLoadedListener and failures to GoogleAdListener.
     */
    public static void loadNativeAd(WPVideoPlayer context) {
        MobileAds.initialize(context, new AdsInitListener(context));
        String paths = AdConfig.nativeAdPath;
        d.n(context, "context cannot be null");
        iv2 clientFactory = kv2.j.b;
        qd adapterCreator = new qd();
        // throw null raises a NullPointerException, so a missing client factory stops the load
        // before any ad call.
        if (clientFactory == null) {
            throw null;
        }
        p_2 adLoaderBuilder = (p_2) new fv2(clientFactory, context, paths, adapterCreator).d(context, false);
        // the guarded throws keep the RemoteException catches valid for calls that declare none
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.A3(new vg(new GoogleNativeAdLoadedListener(context)));

        } catch (RemoteException e) {
            i.d.b.c.b.l.f.X2("Failed to add google native ad listener", e);
        }

        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoaderBuilder.d2(new fu2(new GoogleAdListener(context)));
        } catch (RemoteException e) {
            i.d.b.c.b.l.f.X2("Failed to set AdListener.", e);
        }

        i.d.b.c.a.e adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader = new i.d.b.c.a.e(context, adLoaderBuilder.b(), mu2.a);
        } catch (RemoteException e) {
            // If building fails, the error is logged and wrapped into a fallback loader so the
            // request step below still runs.
            adLoader = new i.d.b.c.a.e(context, new a2(NativeAdUtils.logErrorAndCreate("Failed to build AdLoader.", e)), mu2.a);
        }

        l1 requestBuilder = new l1();
        m1 request = NativeAdUtils.registerAndWrap(requestBuilder.d, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            adLoader.c.d0(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            // A failed request is only logged and not retried.
            i.d.b.c.b.l.f.K2("Failed to load ad.", e);
        }
    }

    // Animation methods
    public void HandupAnimation(View view) {
        Animation animation = AnimationUtils.loadAnimation(WPVideoPlayer.this, R.anim.slide_up);
        view.startAnimation(animation);
        // -1 is Animation.INFINITE.
        animation.setRepeatCount(-1);
        handupShown = 1;

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When called from onCreate, the passed view is handupImage, so both lines hide
                // the same view.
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
        if (exoPlayer != null) {
            exoPlayer.Q();
            exoPlayer = null;
        }
    }

    @Override
    public void h(boolean playWhenReady, int playbackState) {
        // 4: playback ended
        if (playbackState == 4) {
            // Unless the ended video is at the last index, m0 gets the next index. At the last
            // index the activity finishes instead. Example: with 5 videos, ending at index 3 leads
            // to index 4, and ending at index 4 finishes.
            if (videoAdapter.getItemCount() - 1 != currentPosition) {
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
        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }
        if (!destFile.exists()) {
            destFile.createNewFile();
        }
        try {
            inputChannel = new FileInputStream(sourceFile).getChannel();
            outputChannel = new FileOutputStream(destFile).getChannel();
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
            String filePath = String.valueOf(destFile);
            Uri fileUri = Uri.fromFile(new File(filePath));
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
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out this awesome application for video status and wallpaper at: https://play.google.com/store/apps/details?id=" + getPackageName());
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        context.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * Shows the play icon and forces the button visible. resumeVideo only swaps the icon back and
     * leaves visibility as it is.
     */
    public void pauseVideo() {
        if (exoPlayer != null) {
            exoPlayer.f(false);
            playPauseButton.setVisibility(View.VISIBLE);
            playPauseButton.setImageResource(R.drawable.play);
        }
    }

    public void resumeVideo() {
        if (exoPlayer != null) {
            exoPlayer.f(true);
            playPauseButton.setImageResource(R.drawable.pause);
        }
    }

    public void shareToWhatsApp(String filePath) {
        Uri uri;
        File file1 = new File(filePath);
        // A missing file does nothing and shows no message.
        if (file1.exists()) {
            // Above API 21 the Uri comes from FileProvider with the authority set to the package
            // name plus ".provider". A provider with that authority must be declared for this app.
            // Older versions use a plain file Uri.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                uri = FileProvider.getUriForFile(WPVideoPlayer.this, getPackageName() + ".provider", file1);
            } else {
                uri = Uri.fromFile(file1);
            }
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setPackage("com.whatsapp");
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, "Hey check out this awesome application for video status and wallpaper at: https://play.google.com/store/apps/details?id=" + getPackageName());
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("video/*");
            // Any failure to start the share, such as the target package not being installed, ends
            // in a toast rather than a crash.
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
        pauseVideo();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        resumeVideo();
    }

    /**
     * These overrides only forward to the interface defaults. h is the only listener method here
     * with its own behaviour.
     */
    @Override
    public void K(boolean isLoading) {
        e1.a.super.K(isLoading);
    }

    @Override
    public void m(int playbackState) {
        e1.a.super.m(playbackState);
    }

    @Override
    public void s(int repeatMode) {
        e1.a.super.s(repeatMode);
    }

    @Override
    public void v(boolean shuffleModeEnabled) {
        e1.a.super.v(shuffleModeEnabled);
    }

    @Override
    public void M(b1 error) {
        e1.a.super.M(error);
    }

    @Override
    public void t(i.d.b.b.k0 playbackParameters) {
        e1.a.super.t(playbackParameters);
    }

    @Override
    @Deprecated
    public void c() {
        e1.a.super.c();
    }

    @Override
    public void f(int playbackState) {
        e1.a.super.f(playbackState);
    }

    @Override
    @Deprecated
    public void o(p1 timeline, Object manifest, int reason) {
        e1.a.super.o(timeline, manifest, reason);
    }

    @Override
    public void z(p1 timeline, int reason) {
        e1.a.super.z(timeline, reason);
    }

    @Override
    public void w(s0 mediaItem, int reason) {
        e1.a.super.w(mediaItem, reason);
    }

    @Override
    public void H(k0 trackGroups, k_2 trackSelections) {
        e1.a.super.H(trackGroups, trackSelections);
    }

    @Override
    @Deprecated
    public void i(boolean isLoading) {
        e1.a.super.i(isLoading);
    }

    @Override
    public void U(boolean playWhenReady) {
        e1.a.super.U(playWhenReady);
    }

    @Override
    public void E(boolean playWhenReady, int reason) {
        e1.a.super.E(playWhenReady, reason);
    }

    @Override
    public void D(int repeatMode) {
        e1.a.super.D(repeatMode);
    }
}
