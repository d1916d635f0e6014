/*
 * Settings screen that shows the download folder path and offers rate, share, more-apps and
 * privacy actions. When a network is available it also requests a Facebook native ad, which
 * SettingNativeAdListener handles. The screen height read at start sizes a spacer to one fifth of
 * the screen. The static loadNativeAd builds a Google Mobile Ads native request whose ad and
 * events go to SettingInterstitialLoader and SettingAdListener, both tied to the fl_adplaceholder
 * frame.
 */
package com.elbefen.fullscreenvideostatus.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elbefen.fullscreenvideostatus.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.helpers.AdConfig;
import app.ads.views.SettingAdListener;
import app.ads.views.SettingInterstitialLoader;
import app.ads.views.SettingNativeAdListener;

public class SettingActivity extends AppCompatActivity {
    public TextView pathText;
    public LinearLayout rateLayout, shareLayout, moreAppLayout, privacyLayout;
    public com.google.android.gms.ads.nativead.NativeAd googleNativeAd;
    public FrameLayout tempBigLayout;
    public LinearLayout adLayout;
    public Animation bounceAnimation;
    public FirebaseAnalytics analytics;
    public Space spacer;
    public static int screenHeight;
    public NativeAdLayout nativeAdContainer;
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Stored in a static field, so it keeps the height measured by the most recently created
        // SettingActivity.
        screenHeight = displayMetrics.heightPixels;
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        pathText = this.findViewById(R.id.userPath);
        rateLayout = this.findViewById(R.id.ll_rate);
        shareLayout = this.findViewById(R.id.ll_share);
        moreAppLayout = this.findViewById(R.id.ll_moreapp);
        privacyLayout = this.findViewById(R.id.ll_privacy);
        tempBigLayout = this.findViewById(R.id.lytTempBig);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        spacer = findViewById(R.id.space);
        ViewGroup.LayoutParams lp = spacer.getLayoutParams();
        // Integer division truncates. For example, a 1920-pixel-tall screen gives a 384-pixel
        // spacer, and 2340 gives 468.
        lp.height = screenHeight / 5;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        spacer.setLayoutParams(lp);
        // With no network, the ad block is hidden and no request is made, so no empty ad area
        // takes space on screen.
        if (AdConfig.isNetworkAvailable(this)) {
            tempBigLayout.setVisibility(View.VISIBLE);
            nativeAd = new NativeAd(this, AdConfig.fbNativeAdId);

            NativeAdListener nativeAdListener = new SettingNativeAdListener(this);
            // load a new ad
            nativeAd.loadAd(
                    nativeAd.buildLoadAdConfig()
                            .withAdListener(nativeAdListener)
                            .build());
        } else {
            tempBigLayout.setVisibility(View.GONE);
        }
        final ImageView backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backButton.startAnimation(bounceAnimation);
                finish();
            }
        });

        // Only a label. The path is the public Downloads folder plus the app name set in
        // MyApplication.onCreate, and nothing here creates that folder.
        pathText.setText(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + MyApplication.appName);
        rateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Context context = SettingActivity.this;

                try {
                    // First tries the store app through the market scheme. If no app handles that
                    // scheme, ActivityNotFoundException falls through to the store's web page for
                    // the same package name.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }

            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Context context = SettingActivity.this;
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
                // The share text ends with the store page for this app's package name, so the link
                // stays correct if the package changes.
                i.putExtra(Intent.EXTRA_TEXT, "Hey check out this awesome application for video status and wallpaper at: https://play.google.com/store/apps/details?id=" + context.getPackageName());
                i.setType("text/plain");
                context.startActivity(i);
            }
        });

        moreAppLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, TrendingAppActivity.class);
                startActivity(intent);
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Uri uri = Uri.parse("https://privacy.example/2021/09/policy-your-privacy-is-important-to-us.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        analytics.logEvent("SettingActivity", params);

    }

    /**
     * Static method, so the activity is passed in explicitly. The ad unit comes from
     * AdConfig.nativeAdPath, a loaded native ad is handed to SettingInterstitialLoader, and ad
     * events go to SettingAdListener, both with the same placeholder frame.
     */
    public static void loadNativeAd(SettingActivity activity) {
        String adUnitId = AdConfig.nativeAdPath;
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
        // The explicit cast throws ClassCastException if fl_adplaceholder in the current layout is
        // not a FrameLayout. If no such id exists, null is passed on.
        final FrameLayout adLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
        builder.forNativeAd(new SettingInterstitialLoader(activity, adLayout));
        AdLoader adLoader = builder.withAdListener(new SettingAdListener(activity, adLayout)).build();
        // Marks one fixed device id as a test device, so requests from that device receive test
        // ads.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        adLoader.loadAd(adRequest);

    }
}
