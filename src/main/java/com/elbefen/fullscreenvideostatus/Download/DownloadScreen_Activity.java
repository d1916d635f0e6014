/*
 * Builds the downloads screen. onCreate shows an interstitial, stores the activity in the static
 * instance, sets Splash_Activity.downloadPath, and fills a two-page ViewPager whose tabs get a
 * custom view. It then registers a TabChangeListener, requests a Facebook native banner ad when
 * the network is up, shows tempCard and logs an analytics event. loadNativeAd is a static helper
 * that requests a Google native ad and hands the activity to the listener classes that receive the
 * result. TabPagerAdapter serves pages from two parallel lists filled in onCreate.
 */
package com.elbefen.fullscreenvideostatus.Download;

import android.os.Bundle;
import android.os.Environment;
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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elbefen.fullscreenvideostatus.Activity.Splash_Activity;
import com.elbefen.fullscreenvideostatus.R;



import ads.nativead.util.NativeAdUtils;
import app.ads.helpers.AdConfig;
import app.ads.helpers.InterstitialAdManager;
import app.downloads.ui.AdEventListener;
import app.downloads.ui.AdLoadListener;
import app.downloads.ui.DownloadAdFailedCallback;
import app.downloads.ui.DownloadAdLoadedListener;
import app.downloads.ui.MediaListFragment;
import app.downloads.ui.TabChangeListener;
import app.downloads.ui.VideoListFragment;

import java.util.ArrayList;

public class DownloadScreen_Activity extends AppCompatActivity {

    public Animation bounceAnimation;
    public TabPagerAdapter pagerAdapter;
    /**
     * Holds the most recently created screen; each onCreate overwrites it.
     */
    public static DownloadScreen_Activity instance;
    public TabLayout tabLayout;
    public ArrayList<String> tabTitles;
    public ViewPager viewPager;
    public FrameLayout adPlaceholder;
    public CardView tempCard;
    public NativeAd googleNativeAd = null;

    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdContainer;

    public FirebaseAnalytics firebaseAnalytics;
    public LinearLayout bannerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadscreen);

        InterstitialAdManager.showInterstitial(DownloadScreen_Activity.this);

        instance = this;

        bounceAnimation = AnimationUtils.loadAnimation(
                DownloadScreen_Activity.this, R.anim.bounce);

        // Chains "/", Environment.DIRECTORY_DOWNLOADS, "/" and the app name; with
        // DIRECTORY_DOWNLOADS being "Download", this gives "/Download/" followed by the app name.
        Splash_Activity.downloadPath = NativeAdUtils.newBuilderWith("/").append(Environment.DIRECTORY_DOWNLOADS).append("/").append(getString(R.string.app_name)).toString();

        tabTitles = new ArrayList<String>();
        tabTitles.add("Videos");
        tabTitles.add("Images");

        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.container);

        // Pages go into the adapter's lists before setAdapter, so the pager sees both pages on its
        // first count.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        pagerAdapter.fragmentList.add(new MediaListFragment());
        pagerAdapter.titleList.add("Videos");
        pagerAdapter.fragmentList.add(new VideoListFragment());
        pagerAdapter.titleList.add("Images");

        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page and takes titles from getPageTitle;
        // the loop below then replaces those tab views.
        tabLayout.setupWithViewPager(viewPager);

        final ImageView backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backButton.startAnimation(bounceAnimation);
                finish();
            }
        });

        // The loop runs over tabTitles, so it assumes the adapter produced at least
        // tabTitles.size() tabs. Otherwise getTabAt(i) yields no tab.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Child 0 of TabLayout is its tab strip; the cast assumes it is a ViewGroup whose i-th
            // child is the view for tab i.
            View tabStrip = tabLayout.getChildAt(0);
            ((ViewGroup) tabStrip).getChildAt(i).requestLayout();

            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated without a parent; setCustomView attaches the view to the tab afterwards.
            View tabView = inflater.inflate(R.layout.custom_tab, null);
            TextView tv = tabView.findViewById(R.id.custom_tab_name);
            tv.setText(tabTitles.get(i));
            // Replaces each tab's default label with the custom_tab layout.
            tab.setCustomView(tabView);

            // Only the first tab is styled here, with the tabtext color and size 22 in sp,
            // matching the page the pager opens on.
            if (i == 0) {
                ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.custom_tab_name)).setTextColor(getResources().getColor(R.color.tabtext));
                ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.custom_tab_name)).setTextSize(22);
            }
        }

        TabChangeListener tabChangeListener = new TabChangeListener(this);
        // A new listener is built on every create; addOnTabSelectedListener skips it only when an
        // equal listener is already registered.
        tabLayout.addOnTabSelectedListener(tabChangeListener);

        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        tempCard = findViewById(R.id.lytTemp);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        // The native banner is requested only when AdConfig reports a network; AdEventListener
        // receives this activity for the load events.
        if (AdConfig.isNetworkAvailable(this)) {
            nativeBannerAd = new NativeBannerAd(this, AdConfig.fbNativeBannerAdId);
            // Set a listener to get notified on changes or when the native ad loads.
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new AdEventListener(this)).build());
        }

        // Made visible whether or not the banner was requested.
        tempCard.setVisibility(View.VISIBLE);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundlelog = new Bundle();
        // Logs an event named after this screen with an empty parameter bundle.
        firebaseAnalytics.logEvent("DownloadScreen_Activity", bundlelog);

    }

    /**
     * initialize receives adLoadListener, but the loader is built and the request sent in the same
     * call without waiting for it. Loaded native ads go to DownloadAdLoadedListener and load
     * failures to DownloadAdFailedCallback, each given the activity.
     */
    public static void loadNativeAd(final DownloadScreen_Activity activity) {
        final AdLoadListener adLoadListener = new AdLoadListener(activity);
        MobileAds.initialize(activity, adLoadListener);
        String adUnitId = AdConfig.nativeAdPath;
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);
        final DownloadAdLoadedListener adLoadedListener = new DownloadAdLoadedListener(activity);
        adLoaderBuilder.forNativeAd(adLoadedListener);
        final DownloadAdFailedCallback adFailedCallback = new DownloadAdFailedCallback(activity);
        adLoaderBuilder.withAdListener(adFailedCallback);
        AdLoader adLoader = adLoaderBuilder.build();
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        adLoader.loadAd(adRequest);
    }

    /**
     * fragmentList and titleList are parallel: index i holds page i's fragment and title, so both
     * must grow together or getPageTitle goes out of range.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public ArrayList<Fragment> fragmentList = new ArrayList<>();
        public ArrayList<String> titleList = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // The page count comes from fragmentList alone, while getPageTitle reads titleList at
            // the same position.
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance stored in the list; FragmentPagerAdapter asks for it only
            // when the fragment for that position is not already in the manager.
            return fragmentList.get(position);
        }
    }
}
