/*
 * Shows a two-page tabbed screen of video and image fragments, with a back button, a native banner
 * area and an analytics event. onCreate fills a pager adapter with both fragments and their titles
 * and binds it to the tab strip. It then gives each tab a custom view whose text comes from a
 * separate title list, so the two lists must keep the same order and length. When a network is
 * available it starts a native banner load whose listener receives this activity. The static
 * loadAdMobNativeAd builds a separate native ad loader against the same activity and is not called
 * from onCreate.
 */
package com.elbefen.fullscreenvideostatus.WP;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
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
import app.ads.main.MainAdsInitListener;
import app.ads.main.MainBannerAdListener;
import app.ads.main.MainFbAdListener;
import app.ads.main.MainNativeAdLoader;
import app.ads.main.TabColorListener;
import app.ads.main.WpImageFragment;
import app.ads.main.WpVideoFragment;

import java.util.ArrayList;

public class WP_MainActivity extends AppCompatActivity {
    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ArrayList<String> tabTitles;
    public FirebaseAnalytics firebaseAnalytics;
    public Animation bounceAnimation;
    public ImageView backButton;
    public FrameLayout adPlaceholder;
    public CardView tempCard;
    public LinearLayout fbAdView;
    public NativeBannerAd nativeBannerAd;
    public NativeAd googleNativeAd;
    public NativeAdLayout nativeAdLayout;

    /**
     * Builds the AdMob native ad loader for this activity and requests an ad.
     */
    public static void loadAdMobNativeAd(WP_MainActivity activity) {
        // Initialization starts with a listener bound to the activity, and the loader is built
        // right away without waiting for that listener's callback.
        MobileAds.initialize(activity, new MainAdsInitListener(activity));
        String adUnitId = AdConfig.nativeAdPath;
        Preconditions.checkNotNull(activity, "context cannot be null");
        iv2 adClient = kv2.j.b;
        qd adapterCreator = new qd();
        // The builder takes the client, the activity, the ad unit id read from AdConfig and a new
        // adapter creator, and is cast to p_2 so both listeners can be attached before b() is
        // called.
        p_2 loaderBuilder = (p_2) new fv2(adClient, activity, adUnitId, adapterCreator).d(activity, false);
        MainNativeAdLoader nativeAdLoader = new MainNativeAdLoader(activity);
        // Each registration step catches its own RemoteException and only logs it, so a failed
        // registration still lets the loader be built and the request be sent.
        try {
            loaderBuilder.A3(new vg(nativeAdLoader));
        } catch (RemoteException e) {
            f.X2("Failed to add google native ad listener", e);
        }
        MainBannerAdListener adListener = new MainBannerAdListener(activity);
        try {
            loaderBuilder.d2(new fu2(adListener));
        } catch (RemoteException e2) {
            f.X2("Failed to set AdListener.", e2);
        }
        e adLoader;
        try {
            adLoader = new e(activity, loaderBuilder.b(), mu2.a);
        } catch (RemoteException e4) {
            // fall back to a loader that only reports the failure
            b2 fallbackLoader = NativeAdUtils.logErrorAndCreate("Failed to build AdLoader.", e4);
            adLoader = new e(activity, new a2(fallbackLoader), mu2.a);
        }
        l1 requestBuilder = new l1();
        // The request builder's d field and a fixed id string go to NativeAdUtils.registerAndWrap,
        // which returns the request object that is sent below.
        m1 adRequest = NativeAdUtils.registerAndWrap(requestBuilder.d, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
        try {
            // The request is sent through the loader's c field with the value that a.a builds from
            // b and the request. A RemoteException here is only logged, and no ad arrives.
            adLoader.c.d0(adLoader.a.a(adLoader.b, adRequest));
        } catch (RemoteException e3) {
            f.K2("Failed to load ad.", e3);
        }
    }

    /**
     * Initialization of UI elements, animations,
     * ad placeholder and etc...
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView must run before every findViewById below; without it those lookups return
        // null and the later calls on the views throw.
        setContentView(R.layout.activity_wpmain);

        //initialization
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);

        // tabTitles supplies the custom tab labels and pagerAdapter.titles supplies the page
        // titles, so both hold the same two strings in the same order.
        tabTitles = new ArrayList<>();
        tabTitles.add("WP Videos");
        tabTitles.add("WP Images");

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.container);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.fragments.add(new WpVideoFragment());
        pagerAdapter.titles.add("WP Videos");
        pagerAdapter.fragments.add(new WpImageFragment());
        pagerAdapter.titles.add("WP Images");
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page, so getTabAt in the loop below finds
        // tabs for indices 0 and 1.
        tabLayout.setupWithViewPager(viewPager);

        //ids
        backButton = findViewById(R.id.img_back);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        tempCard = findViewById(R.id.lytTemp);
        nativeAdLayout = findViewById(R.id.native_ad_container);

        //ad load
        if (AdConfig.isNetworkAvailable(this)) {
            nativeBannerAd = new NativeBannerAd(this, AdConfig.fbNativeBannerAdId);
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new MainFbAdListener(this)).build());
        }
        tempCard.setVisibility(View.VISIBLE);

        //onClick
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backButton.startAnimation(bounceAnimation);
                finish();

            }
        });

        // The loop runs over tabTitles, so every index must have a tab. With two titles and two
        // adapter pages, i takes the values 0 and 1.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Child 0 of the TabLayout is the strip that holds one view per tab, and requestLayout
            // marks the view at index i for remeasuring.
            ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
            View vgTab = vg.getChildAt(i);
            vgTab.requestLayout();

            // With a null parent, the layout params of the XML root are not applied at inflation
            // time.
            View view = LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            TextView textView = view.findViewById(R.id.custom_tab_name);
            textView.setText(tabTitles.get(i));
            tab.setCustomView(view);

            // highlight the title of the first tab
            TextView firstTabName = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.custom_tab_name);
            firstTabName.setTextColor(getResources().getColor(R.color.tabtext));
            firstTabName.setTextSize(22);


        }

        // register the tab selection listener once
        TabColorListener tabColorListener = new TabColorListener(this);
        // addOnTabSelectedListener skips a listener equal to one already added. A new instance
        // matches an existing entry only if equals is overridden.
        tabLayout.addOnTabSelectedListener(tabColorListener);


        // An event named after the activity is logged with an empty parameter bundle on every
        // onCreate, including each recreation of the activity.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        firebaseAnalytics.logEvent("WP_MainActivity", params);

    }

    /**
     * This {@link TabPagerAdapter} provides the fragment
     * and the title for each of the sections.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * onCreate fills both lists before setAdapter. getCount reads only fragments, so titles
         * needs at least as many entries or getPageTitle throws IndexOutOfBoundsException.
         */
        public ArrayList<Fragment> fragments = new ArrayList<>();
        public ArrayList<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles.get(i);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the same pre-built instance on every call. FragmentPagerAdapter calls
            // getItem only when the FragmentManager holds no fragment for that position yet.
            return fragments.get(i);
        }
    }

}
