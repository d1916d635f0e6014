/*
 * Shows a wallpaper screen whose category tabs depend on a token request made in onCreate, with a
 * no-internet panel, a reload button, a native banner area and an analytics event. With a network,
 * onCreate enqueues the token call with a WallpaperTokanCallback that holds this activity, and
 * hides the panel. Without one it shows the panel and hides the progress view, and the reload
 * button repeats the same check. loadFailed puts the screen into that same offline state, and
 * WallpaperPagerAdapter turns a category list into one WallpaperFragment per page, keyed by each
 * category's index number. The static loadAdMobNativeAd builds a native ad loader against the
 * activity and is not called from onCreate.
 */
package com.elbefen.fullscreenvideostatus.Wallpaper;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elbefen.fullscreenvideostatus.Model.APIClient;
import com.elbefen.fullscreenvideostatus.Model.Wallpaper_Cat;
import com.elbefen.fullscreenvideostatus.R;



import i.d.b.c.a.e;
import i.d.b.c.b.l.f;
import ads.crash.report.a2;
import ads.crash.report.b2;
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
import app.ads.helpers.InterstitialAdManager;
import app.ads.wallpaper.AdFailureListener;
import app.ads.wallpaper.AdInitListener;
import app.ads.wallpaper.FacebookNativeAdListener;
import app.ads.wallpaper.GoogleNativeAdListener;
import app.ads.wallpaper.WallpaperFragment;
import app.ads.wallpaper.WallpaperTokanCallback;

import java.util.List;

public class WallpaperActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public LottieAnimationView progressBar;
    public FragmentManager fragmentManager;
    public Toolbar toolbar;
    public Animation bounceAnimation;
    public FrameLayout adPlaceholder;
    public NativeAd googleNativeAd;
    public NativeBannerAd nativeBannerAd;
    public CardView tempCard;
    public LinearLayout nativeBannerView;
    public FirebaseAnalytics firebaseAnalytics;
    public NativeAdLayout nativeAdLayout;

    public WallpaperPagerAdapter pagerAdapter;

    /**
     * Builds the AdMob native ad loader for this activity and requests an ad.
     */
    public static void loadAdMobNativeAd(WallpaperActivity activity) {
        // The loader is built immediately after initialization is started; nothing waits for the
        // AdInitListener callback.
        MobileAds.initialize(activity, new AdInitListener(activity));
        String adUnitId = AdConfig.nativeAdPath;
        Preconditions.checkNotNull(activity, "context cannot be null");
        iv2 adClient = kv2.j.b;
        qd adapterCreator = new qd();
        // The builder takes the client, the activity, the ad unit id read from AdConfig and a new
        // adapter creator. The cast to p_2 gives access to the A3 and d2 registration calls used
        // next.
        p_2 loaderBuilder = (p_2) new fv2(adClient, activity, adUnitId, adapterCreator).d(activity, false);
        GoogleNativeAdListener nativeAdListener = new GoogleNativeAdListener(activity);
        // Each registration catches its own RemoteException and only logs it, so a failed
        // registration still leaves the loader buildable and the request still goes out.
        try {
            loaderBuilder.A3(new vg(nativeAdListener));
        } catch (RemoteException e) {
            f.X2("Failed to add google native ad listener", e);
        }
        AdFailureListener adListener = new AdFailureListener(activity);
        try {
            loaderBuilder.d2(new fu2(adListener));
        } catch (RemoteException e2) {
            f.X2("Failed to set AdListener.", e2);
        }
        e adLoader;
        try {
            // b() turns the configured builder into the object the loader wraps, and a
            // RemoteException here switches to the fallback below.
            adLoader = new e(activity, loaderBuilder.b(), mu2.a);
        } catch (RemoteException e4) {
            // fall back to a loader that only reports the failure
            b2 fallbackLoader = NativeAdUtils.logErrorAndCreate("Failed to build AdLoader.", e4);
            adLoader = new e(activity, new a2(fallbackLoader), mu2.a);
        }
        l1 requestBuilder = new l1();
        // The request builder's d field and a fixed id string are handed to
        // NativeAdUtils.registerAndWrap, which returns the request sent in the next step.
        m1 adRequest = NativeAdUtils.registerAndWrap(requestBuilder.d, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
        try {
            // The request travels through the loader's c field with the value that a.a builds from
            // b and the request. A RemoteException is only logged, and then no ad is delivered.
            adLoader.c.d0(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e3) {
            f.K2("Failed to load ad.", e3);
        }
    }

    /**
     * Wallpaper API request for the token,
     * initialisation for UI elements, animations,
     * ad placeholder and etc...
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_wallpaper);

        fragmentManager = getSupportFragmentManager();

        //initialization
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        InterstitialAdManager.showInterstitial(this);

        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        progressBar = findViewById(R.id.progressBar);
        toolbar = findViewById(R.id.toolbar);

        // setSupportActionBar has to come before getSupportActionBar; if the theme supplies no
        // action bar, the getter returns null and the next call would throw.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        tempCard = findViewById(R.id.lytTemp);
        nativeAdLayout = findViewById(R.id.native_ad_container);

        //ad load
        if (AdConfig.isNetworkAvailable(this)) {
            nativeBannerAd = new NativeBannerAd(this, AdConfig.fbNativeBannerAdId);
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new FacebookNativeAdListener(this)).build());
        }
        tempCard.setVisibility(View.VISIBLE);

        //onclick
        ImageView backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bounce starts and finish follows immediately in the same click.
                backButton.startAnimation(bounceAnimation);
                finish();
            }
        });

        LinearLayout noInternetLayout = findViewById(R.id.no_internet);
        Button reloadButton = findViewById(R.id.reload);

        // The network is checked again, separately from the ad block, so the banner load and the
        // token request each act on their own result.
        if (AdConfig.isNetworkAvailable(this)) {
            // The call is asynchronous. The progress view keeps its current visibility here, and
            // any later change depends on the callback, which reaches the screen only through the
            // activity it was given.
            APIClient.getWallpaperTokan().Tokan_Url().enqueue(new WallpaperTokanCallback(this));
            noInternetLayout.setVisibility(View.GONE);
        } else {
            noInternetLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        // Each tap with a network enqueues a new token call. Several taps before a response
        // arrives start several requests, each with its own callback.
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadButton.startAnimation(bounceAnimation);

                // WallpaperActivity.this is required because a plain this inside the listener
                // refers to the click listener, not the activity.
                if (AdConfig.isNetworkAvailable(WallpaperActivity.this)) {
                    APIClient.getWallpaperTokan().Tokan_Url().enqueue(new WallpaperTokanCallback(WallpaperActivity.this));
                    noInternetLayout.setVisibility(View.GONE);
                } else {
                    noInternetLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }

            }
        });

        // An event named after the activity is logged with an empty bundle on every onCreate,
        // including recreations.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("WallpaperActivity", new Bundle());


    }

    /**
     * The categories could not be loaded: the no-internet panel shows, as without a network.
     */
    public void loadFailed() {
        // The panel is found again by id because the local variable from onCreate is out of scope
        // here. The panel and the progress view end in the same state as the offline branch of
        // onCreate.
        findViewById(R.id.no_internet).setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to one of the sections/tabs/pages.
     */
    public class WallpaperPagerAdapter extends FragmentPagerAdapter {

        public List<Wallpaper_Cat.Wallpaper> categories;

        public WallpaperPagerAdapter(FragmentManager fm, int tabCount, List<Wallpaper_Cat.Wallpaper> categories) {
            super(fm);
            // The list is kept by reference and not copied. A null list makes getCount() throw, and
            // changing the list later needs notifyDataSetChanged on the adapter.
            this.categories = categories;
        }

        @Override
        public int getCount() {
            // The page count follows the list size. For example, three categories give three tabs,
            // titled from Wall_category by getPageTitle.
            return categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).Wall_category;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built on each call and carries the category's Wall_indexNumber
            // under the key catInt. FragmentPagerAdapter asks for one only when no fragment is
            // stored for that position, so later list changes do not reach pages already created.
            Fragment fragment = new WallpaperFragment();
            Bundle args = new Bundle();
            args.putString("catInt", categories.get(position).Wall_indexNumber);
            fragment.setArguments(args);
            return fragment;

        }
    }
}
