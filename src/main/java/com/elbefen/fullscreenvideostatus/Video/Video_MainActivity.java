/*
 * Video screen that shows categories as tabs over a ViewPager, with one OnlineVideoFragment per
 * category. onCreate wires up the views, sends the category request, requests a Facebook native
 * banner when online and logs an analytics event. Listener classes from other packages receive
 * this activity and act on its public fields. The static instance points at the live activity
 * between onCreate and onDestroy.
 */
package com.elbefen.fullscreenvideostatus.Video;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elbefen.fullscreenvideostatus.Model.APIClient;
import com.elbefen.fullscreenvideostatus.Model.CategoryList;
import com.elbefen.fullscreenvideostatus.R;



import app.ads.helpers.AdConfig;
import app.ads.helpers.InterstitialAdManager;
import app.player.listeners.OnlineVideoFragment;
import app.player.listeners.TokenFetchClickListener;
import app.player.listeners.VideoPagerListener;
import app.player.listeners.CategoryLoadCallback;
import app.player.listeners.NativeBannerAdListener;
import app.player.listeners.AdInitListener;
import app.player.listeners.GoogleNativeAdLoader;
import app.player.listeners.AdFailedListener2;

import java.util.List;

public class Video_MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate and cleared in onDestroy only while it still refers to this object, so an
     * older activity being destroyed cannot null out a newer one.
     */
    public static Video_MainActivity instance;
    public NativeAd googleNativeAd;
    public Animation bounceAnimation;
    public LinearLayout contentLayout;
    public FirebaseAnalytics firebaseAnalytics;
    public FrameLayout adPlaceholder;
    public CardView cardView;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout noDataLayout;

    public LottieAnimationView progressView;
    public Button retryButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * FragmentPagerAdapter calls getItem only when a page's fragment does not exist yet and keeps
     * the fragments it creates, so each category's fragment is built once per FragmentManager.
     */
    public class CategoryPagerAdapter extends FragmentPagerAdapter {
        public List<CategoryList.Datum> categories;

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab title is the category_name at the same index as the page.
            return categories.get(position).category_name;
        }

        @Override
        public int getCount() {
            return this.categories.size();
        }

        public CategoryPagerAdapter(FragmentManager fragmentManager, int i, List<CategoryList.Datum> categoryList) {
            super(fragmentManager);
            this.categories = categoryList;
        }

        @Override
        public Fragment getItem(int position) {
            // The category index travels in the fragment's arguments under "catInt"; arguments
            // survive when the fragment is recreated, unlike constructor values.
            String categoryIndex = this.categories.get(position).category_index;
            Fragment fragment = new OnlineVideoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("catInt", categoryIndex);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial call is made before super.onBackPressed finishes the activity.
        InterstitialAdManager.showInterstitial(this);
        super.onBackPressed();
    }

    /**
     * Initialises the Mobile Ads SDK and requests one native ad. GoogleNativeAdLoader receives the
     * loaded ad and AdFailedListener2 handles failure, and both are given the activity.
     */
    public static void loadAd(Video_MainActivity activity) {
        MobileAds.initialize(activity, new AdInitListener(activity));
        String adUnitId = AdConfig.nativeAdPath;
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);
        adLoaderBuilder.forNativeAd(new GoogleNativeAdLoader(activity));
        adLoaderBuilder.withAdListener(new AdFailedListener2(activity));
        AdLoader adLoader = adLoaderBuilder.build();
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        adLoader.loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, which would otherwise return
        // null.
        setContentView(R.layout.activity_videoonline);

        // onCreate also runs when the activity is recreated, for example on rotation, so this call
        // repeats then.
        InterstitialAdManager.showInterstitial(this);

        setSupportActionBar(findViewById(R.id.toolbar));
        // Not null here, because the toolbar has just been installed as the action bar; only its
        // title text is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // Assigned before the listeners and the network callback are created, so they can already
        // reach the activity.
        instance = this;

        tabLayout = findViewById(R.id.cat_tablayout);
        this.progressView = findViewById(R.id.progress_circular);

        viewPager = findViewById(R.id.viewpager);
        noDataLayout = findViewById(R.id.no_data);
        retryButton = findViewById(R.id.retry);
        retryButton.setOnClickListener(new TokenFetchClickListener(this, retryButton));
        viewPager.addOnPageChangeListener(new VideoPagerListener(this));
        // The request is enqueued before the ad views below are looked up. This still works
        // because Retrofit delivers Android callbacks on the main thread, which is busy running
        // onCreate, so CategoryLoadCallback cannot run until onCreate returns and those fields are
        // set.
        APIClient.getTokan().Tokan_Url()
                .enqueue(new CategoryLoadCallback(this));

        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        cardView = findViewById(R.id.lytTemp);
        nativeAdLayout = findViewById(R.id.native_ad_container);
        // When offline, no banner is requested and nativeBannerAd stays null, which onDestroy
        // checks for.
        if (AdConfig.isNetworkAvailable(this)) {
            // Instantiate a NativeBannerAd object.
            nativeBannerAd = new NativeBannerAd(this, AdConfig.fbNativeBannerAdId);
            NativeAdBase.NativeAdListener nativeAdListener = new NativeBannerAdListener(this);
            // Request an ad
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        }

        // The card is made visible whether or not an ad will load.
        cardView.setVisibility(View.VISIBLE);
        // Offline shows the no-data view, with its retry button, instead of the progress
        // animation; online shows the progress animation.
        if (!AdConfig.isNetworkAvailable(this)) {
            noDataLayout.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        }

        ImageView back = findViewById(R.id.img_back);
        back.setOnClickListener(new Video_MainActivity.Video_OnClickListener(back));

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // The same event name with an empty bundle is logged on every creation.
        firebaseAnalytics.logEvent("Video_mainActivity", bundle);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (nativeBannerAd != null) {
            // Releases the banner's resources; it was only created when the network was available.
            nativeBannerAd.destroy();
        }
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * An inner class, so it can use the activity's bounceAnimation and finish it; the animation
     * starts on the same click that calls finish.
     */
    class Video_OnClickListener implements View.OnClickListener {
        public ImageView back;

        public Video_OnClickListener(ImageView back) {
            this.back = back;
        }

        @Override
        public void onClick(View view) {
            this.back.startAnimation(bounceAnimation);
            Video_MainActivity.this.finish();
        }
    }

}
