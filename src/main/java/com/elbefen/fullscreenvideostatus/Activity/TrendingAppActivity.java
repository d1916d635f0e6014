/*
 * Shows the apps loaded by Splash_Activity in a shuffled three-column grid, with a back icon and
 * an ad card. onCreate requests a Facebook native banner ad when a network is present and always
 * makes the ad card visible. loadTrendingAd separately initialises the Google Mobile Ads SDK and
 * requests a native ad through the trending helper listeners. When the shared list is null or
 * empty, a message view replaces the grid.
 */
package com.elbefen.fullscreenvideostatus.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elbefen.fullscreenvideostatus.NewApp.NewApp_Adapter;
import com.elbefen.fullscreenvideostatus.R;



import app.ads.helpers.AdConfig;
import app.ads.views.TrendingBannerAdListener;
import app.ads.views.TrendingFbAdListener;
import app.ads.views.TrendingNativeAdBinder;
import app.ads.views.TrendingRewardListener;

import java.util.Collections;

public class TrendingAppActivity extends AppCompatActivity {
    public NativeAd googleNativeAd;
    public Animation bounceAnimation;
    public CardView adCard;
    public FrameLayout adPlaceholder;
    public FirebaseAnalytics firebaseAnalytics;
    public LinearLayout listLayout;
    public NativeAdLayout nativeAdLayout;
    public NativeBannerAd bannerAd;
    public RecyclerView recyclerView;
    public TextView emptyTextView;

    // Builds the native ad loader for this screen and requests an ad.
    public static void loadTrendingAd(TrendingAppActivity trendingAppActivity) {
        // Initialises the SDK on every call, with TrendingRewardListener as the initialisation
        // callback, before the loader is built.
        MobileAds.initialize(trendingAppActivity, new TrendingRewardListener(trendingAppActivity));
        String adUnitId = AdConfig.nativeAdPath;
        AdLoader.Builder builder = new AdLoader.Builder(trendingAppActivity, adUnitId);
        builder.forNativeAd(new TrendingNativeAdBinder(trendingAppActivity));
        builder.withAdListener(new TrendingBannerAdListener(trendingAppActivity));
        AdLoader adLoader = builder.build();
        // Flags one fixed device id as a test device for this request.
        AdRequest request = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // A failed request is not retried.
        adLoader.loadAd(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending_app);
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        final ImageView back = findViewById(R.id.img_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back.startAnimation(bounceAnimation);
                // Ends only this screen, returning to whichever screen opened it.
                TrendingAppActivity.this.finish();
            }
        });
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        adCard = findViewById(R.id.lytTemp);
        nativeAdLayout = findViewById(R.id.native_ad_container);
        // Without a network no banner is requested and bannerAd stays null, yet the card below is
        // still made visible.
        if (AdConfig.isNetworkAvailable(TrendingAppActivity.this)) {
            bannerAd = new NativeBannerAd(this, AdConfig.fbNativeBannerAdId);
            bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(new TrendingFbAdListener(this)).build());
        }
        adCard.setVisibility(View.VISIBLE);

        emptyTextView = findViewById(R.id.relOut);
        recyclerView = findViewById(R.id.recycler_view);
        if (Splash_Activity.appList == null || Splash_Activity.appList.isEmpty()) {
            // An empty or missing list shows the message view and hides the grid, which then gets
            // no layout manager or adapter.
            emptyTextView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // Shuffles the shared list in place, so anything else reading Splash_Activity.appList
            // sees the new order too.
            Collections.shuffle(Splash_Activity.appList);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(new NewApp_Adapter(this, Splash_Activity.appList));
        }
        // Logs one event named after this screen, with no parameters, each time it is created.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent("TrendingAppActivity", bundle);
    }

}
