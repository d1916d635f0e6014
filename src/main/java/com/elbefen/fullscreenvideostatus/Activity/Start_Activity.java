/*
 * Shows a menu of icons, each of which bounces and then opens another screen, plus a grid of apps
 * taken from Splash_Activity.appList and native ad slots. onCreate does all setup in one pass: it
 * clears the app-open ad flag, asks InterstitialAdManager for an interstitial, records the screen
 * height, wires the icons, and builds the exit dialog with its own ad slot. The dialog, the screen
 * height, the app name and the activity itself are kept in static fields shared beyond this
 * instance. loadExitNativeAd reads that static dialog, so it needs onCreate to have run first.
 * Back either goes through an interstitial or shows the exit dialog, and onDestroy releases the
 * ads and dismisses the dialog.
 */
package com.elbefen.fullscreenvideostatus.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elbefen.fullscreenvideostatus.Common.AppOpenManagerNew;
import com.elbefen.fullscreenvideostatus.Download.DownloadScreen_Activity;
import com.elbefen.fullscreenvideostatus.NewApp.NewApp_Adapter;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Video.Video_MainActivity;
import com.elbefen.fullscreenvideostatus.WP.WP_MainActivity;
import com.elbefen.fullscreenvideostatus.Wallpaper.WallpaperActivity;


import app.ads.helpers.AdConfig;
import app.ads.helpers.InterstitialAdManager;
import app.ads.helpers.UserSession;
import app.ads.views.StartAdListener;
import app.ads.views.StartBannerAdListener;
import app.ads.views.StartDismissClickListener;
import app.ads.views.StartFinishClickListener;
import app.ads.views.StartInterstitialLoader;
import app.ads.views.StartNativeAdBinder;
import app.ads.views.StartNativeAdListener;
import app.ads.views.StartNativeButtonAdListener;
import app.ads.views.StartRateClickListener;

public class Start_Activity extends AppCompatActivity implements View.OnClickListener {
    public static String appName;
    /**
     * Rebuilt on every onCreate and read by loadExitNativeAd and onBackPressed, so both depend on
     * onCreate having run; until then it is null.
     */
    public static Dialog exitDialog;
    /**
     * Set in onCreate to the most recently created screen; being static, it keeps pointing at that
     * activity until the next onCreate replaces it.
     */
    public static Start_Activity instance;
    /**
     * Display height in pixels, taken in onCreate; both spacers are sized to one fifth of it.
     */
    public static int screenHeight;
    public com.google.android.gms.ads.nativead.NativeAd googleNativeAd;
    public com.google.android.gms.ads.nativead.NativeAd exitGoogleNativeAd;
    public Animation bounceAnimation;
    public FrameLayout adFrame;
    public FrameLayout exitAdFrame;
    public FirebaseAnalytics firebaseAnalytics;
    public ImageView downloadIcon;
    public ImageView loginIcon;
    public LinearLayout wpLayout;
    public LinearLayout exitAdHolder;
    public LinearLayout adHolder;
    public LinearLayout appListLayout;
    public LinearLayout exitLayout;
    /**
     * Facebook native ads for the main and exit slots; each stays null when there was no network,
     * which onDestroy checks.
     */
    public NativeAd nativeAd;
    public NativeAd exitNativeAd;
    public NativeAdLayout nativeAdLayout;
    public NativeAdLayout exitNativeAdLayout;
    public ImageView settingsIcon;
    public ImageView videoIcon;
    public UserSession loginManager;
    public RecyclerView recyclerView;
    public Space space;
    public Space exitSpace;
    public TextView moreTextView;
    public TextView noTextView;
    public TextView rateTextView;
    public TextView yesTextView;
    public View divider;
    public ImageView wallpaperIcon;
    public ImageView whatsappIcon;

    // Builds the native ad loader for the main placeholder and requests an ad.
    public static void loadMainNativeAd(Start_Activity start_Activity) {
        // Looks the placeholder up in the activity's own layout, so this only finds it after
        // setContentView has run.
        FrameLayout frameLayout = start_Activity.findViewById(R.id.fl_adplaceholder);

        // The same frame goes to both the native-ad callback and the ad listener, so success and
        // failure handling act on one placeholder.
        AdLoader.Builder builder = new AdLoader.Builder(start_Activity, AdConfig.nativeAdPath);
        builder.forNativeAd(new StartInterstitialLoader(start_Activity, frameLayout));
        builder.withAdListener(new StartAdListener(start_Activity, frameLayout));
        AdLoader adLoader = builder.build();

        // Marks one device id as a test device for this request only.
        AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // Nothing here retries a failed request.
        adLoader.loadAd(request);
    }

    // Builds the native ad loader for the exit dialog placeholder and requests an ad.
    public static void loadExitNativeAd(Start_Activity start_Activity) {
        // Looks the placeholder up in the static exitDialog, not in the activity, so calling this
        // before onCreate has built the dialog throws on a null dialog.
        FrameLayout frameLayout = exitDialog.findViewById(R.id.fl_adplaceholder_Exit);

        AdLoader.Builder builder = new AdLoader.Builder(start_Activity, AdConfig.nativeAdPath);
        // Uses the same ad unit as the main slot but different callbacks, StartNativeAdBinder and
        // StartBannerAdListener, bound to the exit frame.
        builder.forNativeAd(new StartNativeAdBinder(start_Activity, frameLayout));
        builder.withAdListener(new StartBannerAdListener(start_Activity, frameLayout));
        AdLoader adLoader = builder.build();

        AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        adLoader.loadAd(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity);

        // Lets the app-open ad show again when the app comes back to the foreground; the splash
        // and a showing interstitial set the flag to keep it away.
        AppOpenManagerNew.showAdOnResume = false;
        // A fresh AppOpenManagerNew is built only when no app-open ad is held and
        // MyApplication.initialized is set. Clearing the flag first means later creations of this
        // screen skip the rebuild until something sets it again.
        if (AppOpenManagerNew.loadedAd == null && MyApplication.initialized) {
            MyApplication.initialized = false;
            new AppOpenManagerNew(MyApplication.instance);
        }

        // Asks for an interstitial on every creation of this screen; what happens when none is
        // loaded is left to InterstitialAdManager.
        InterstitialAdManager.showInterstitial(this);

        loginManager = new UserSession(getApplicationContext());
        // Published before the ad listeners and the exit dialog below are created.
        instance = this;
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Height in pixels of the default display; for example, 1920 gives spacers of 384.
        screenHeight = outMetrics.heightPixels;

        wallpaperIcon = findViewById(R.id.img_wallpaper);
        settingsIcon = findViewById(R.id.img_setting);
        downloadIcon = findViewById(R.id.img_download);
        whatsappIcon = findViewById(R.id.img_whatsapp);
        videoIcon = findViewById(R.id.img_video);
        loginIcon = findViewById(R.id.img_login);
        wpLayout = findViewById(R.id.ll_main_WP);

        bounceAnimation = AnimationUtils.loadAnimation(Start_Activity.this, R.anim.bounce);

        // From Android 11 (API 30) on, the ll_main_WP block is hidden; below that level it is
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wpLayout.setVisibility(View.GONE);
        } else {
            wpLayout.setVisibility(View.VISIBLE);
        }
        adFrame = findViewById(R.id.lytTempBig);
        nativeAdLayout = findViewById(R.id.native_ad_container);

        space = findViewById(R.id.space);
        ViewGroup.LayoutParams params = space.getLayoutParams();
        // Integer division drops the remainder: a 2340 px screen gives a 468 px spacer.
        params.height = screenHeight / 5;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        space.setLayoutParams(params);

        // The Facebook native ad is requested only with a network; otherwise the frame is hidden
        // and nativeAd stays null.
        if (AdConfig.isNetworkAvailable(Start_Activity.this)) {
            adFrame.setVisibility(View.VISIBLE);
            nativeAd = new NativeAd(this, AdConfig.fbNativeAdId);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new StartNativeAdListener(Start_Activity.this)).build());
        } else {
            adFrame.setVisibility(View.GONE);
        }

        videoIcon.setOnClickListener(this);
        wallpaperIcon.setOnClickListener(this);
        settingsIcon.setOnClickListener(this);
        whatsappIcon.setOnClickListener(this);
        downloadIcon.setOnClickListener(this);
        loginIcon.setOnClickListener(this);

        recyclerView = findViewById(R.id.recycler_view);
        appListLayout = findViewById(R.id.llview);

        // Three columns, vertical scrolling, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
        // Reads the list filled by Splash_Activity; a null or empty list hides the whole block
        // instead of showing an empty grid.
        if (Splash_Activity.appList == null || Splash_Activity.appList.isEmpty()) {
            appListLayout.setVisibility(View.GONE);
        } else {
            NewApp_Adapter recyclerViewAdapter = new NewApp_Adapter(this, Splash_Activity.appList);
            recyclerView.setAdapter(recyclerViewAdapter);
            appListLayout.setVisibility(View.VISIBLE);
        }

        appName = this.getResources().getString(R.string.app_name);

        // A new dialog replaces the static one on each onCreate. Because it is not cancelable,
        // back presses and outside taps cannot close it, so it closes only through its own
        // buttons' handlers.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit_dailog);
        exitDialog.setCancelable(false);

        exitDialog.getWindow().setGravity(Gravity.CENTER);
        exitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A transparent window lets the layout's own background, set below, be the only background
        // drawn.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        yesTextView = exitDialog.findViewById(R.id.tv_yes);
        rateTextView = exitDialog.findViewById(R.id.rate);
        noTextView = exitDialog.findViewById(R.id.tv_no);
        exitLayout = exitDialog.findViewById(R.id.ll_main);

        yesTextView.setOnClickListener(new StartFinishClickListener(this));
        noTextView.setOnClickListener(new StartDismissClickListener(this));
        rateTextView.setOnClickListener(new StartRateClickListener(this));

        exitAdFrame = exitDialog.findViewById(R.id.lytTempBig_Exit);
        exitNativeAdLayout = exitDialog.findViewById(R.id.native_ad_container_Exit);

        // The dialog spacer follows the same one-fifth rule as the main one.
        exitSpace = exitDialog.findViewById(R.id.space_Exit);
        ViewGroup.LayoutParams exitSpaceParams = exitSpace.getLayoutParams();
        exitSpaceParams.height = screenHeight / 5;
        exitSpaceParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        exitSpace.setLayoutParams(exitSpaceParams);

        // Same network check as above, made again. With a network the exit ad loads and the layout
        // gets bg_exit; without one the frame is hidden and resource id 0 clears the background.
        if (AdConfig.isNetworkAvailable(Start_Activity.this)) {
            exitAdFrame.setVisibility(View.VISIBLE);

            exitNativeAd = new NativeAd(this, AdConfig.fbNativeAdId);
            exitNativeAd.loadAd(exitNativeAd.buildLoadAdConfig().withAdListener(new StartNativeButtonAdListener(Start_Activity.this)).build());
            exitLayout.setBackgroundResource(R.drawable.bg_exit);
        } else {
            exitAdFrame.setVisibility(View.GONE);

            exitLayout.setBackgroundResource(0);
        }

        moreTextView = findViewById(R.id.tv_more);
        divider = findViewById(R.id.view);
        // Logs one event named after this screen, with an empty bundle, on every onCreate.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("Start_Activity", bundle);
    }

    @Override
    public void onBackPressed() {
        // While an interstitial is held, back shows it and the exit dialog follows once it is
        // dismissed. Otherwise the exit dialog appears at once.
        if (InterstitialAdManager.interstitialAd != null) {
            // The flag is set before the ad is shown, so it is already in place when the ad
            // closes.
            AdConfig.exitDialogAfterAd = true;
            InterstitialAdManager.showInterstitial(this);
        } else {
            // super.onBackPressed is never called, so back never finishes this screen directly;
            // leaving goes through the dialog.
            exitDialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Ids without a case fall through and do nothing; every branch first plays the shared
        // bounce animation on the tapped icon.
        switch (view.getId()) {
            case R.id.img_download:
                downloadIcon.startAnimation(bounceAnimation);
                startActivity(new Intent(Start_Activity.this, DownloadScreen_Activity.class));
                break;
            case R.id.img_login:
                loginIcon.startAnimation(bounceAnimation);
                // The login icon leaves the choice of next screen to UserSession instead of
                // starting one here.
                loginManager.openNextScreen();
                break;
            case R.id.img_setting:
                settingsIcon.startAnimation(bounceAnimation);
                startActivity(new Intent(Start_Activity.this, SettingActivity.class));
                break;
            case R.id.img_video:
                videoIcon.startAnimation(bounceAnimation);
                startActivity(new Intent(Start_Activity.this, Video_MainActivity.class));
                break;
            case R.id.img_wallpaper:
                wallpaperIcon.startAnimation(bounceAnimation);
                startActivity(new Intent(Start_Activity.this, WallpaperActivity.class));
                break;
            case R.id.img_whatsapp:
                whatsappIcon.startAnimation(bounceAnimation);
                startActivity(new Intent(Start_Activity.this, WP_MainActivity.class));
                break;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The native ads and the exit dialog go with this screen.
        if (nativeAd != null) nativeAd.destroy();
        if (exitNativeAd != null) exitNativeAd.destroy();
        // Dismissing before super.onDestroy stops the dialog window from outliving its activity.
        exitDialog.dismiss();
        super.onDestroy();
    }
}
