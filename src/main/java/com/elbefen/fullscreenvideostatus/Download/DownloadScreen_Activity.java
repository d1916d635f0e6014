package com.elbefen.fullscreenvideostatus.Download;

import android.os.Bundle;
import android.os.Environment;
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elbefen.fullscreenvideostatus.Activity.Splash_Activity;
import com.elbefen.fullscreenvideostatus.R;

import h.b.k.h_2;
import h.l.a.q_2;

import i.d.b.b.g2.d;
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
import app.downloads.ui.AdEventListener;
import app.downloads.ui.AdLoadListener;
import app.downloads.ui.DownloadAdFailedCallback;
import app.downloads.ui.DownloadAdLoadedListener;
import app.downloads.ui.MediaListFragment;
import app.downloads.ui.TabChangeListener;
import app.downloads.ui.VideoListFragment;

import java.util.ArrayList;

public class DownloadScreen_Activity extends h_2 {

    public Animation bounceAnimation;
    public TabPagerAdapter pagerAdapter;
    public static DownloadScreen_Activity instance;
    public TabLayout tabLayout;
    public ArrayList<String> tabTitles;
    public ViewPager viewPager;
    public FrameLayout adPlaceholder;
    public CardView tempCard;
    public i.d.b.c.a.c0.b adInfo = null;

    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdContainer;

    public FirebaseAnalytics firebaseAnalytics;
    public LinearLayout linearLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloadscreen);

        // The interstitial is requested before the tabs or any other views are set up.
        InterstitialAdManager.showInterstitial(DownloadScreen_Activity.this);

        // The static instance is overwritten by each new activity and is never cleared here.
        instance = this;

        bounceAnimation = AnimationUtils.loadAnimation(
                DownloadScreen_Activity.this, R.anim.bounce);

        // Builds a relative path from the Downloads directory name and the app name, for example
        // "/Download/MyApp" when app_name is "MyApp".
        Splash_Activity.downloadPath = NativeAdUtils.newBuilderWith("/").append(Environment.DIRECTORY_DOWNLOADS).append("/").append(getString(R.string.app_name)).toString();

        tabTitles = new ArrayList<String>();
        tabTitles.add("Videos");
        tabTitles.add("Images");

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.container);

        pagerAdapter = new TabPagerAdapter(G());

        // fragmentList and titleList are filled in pairs. TabPagerAdapter reads both by the same
        // position, so their sizes must stay equal.
        pagerAdapter.fragmentList.add(new MediaListFragment());
        pagerAdapter.titleList.add("Videos");
        pagerAdapter.fragmentList.add(new VideoListFragment());
        pagerAdapter.titleList.add("Images");

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        final ImageView backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backButton.startAnimation(bounceAnimation);
                finish();
            }
        });

        // The loop runs over tabTitles, so it assumes the adapter produced at least
        // tabTitles.size() tabs. Otherwise g(i) yields no tab.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View p0 = tabLayout.getChildAt(0);
            ((ViewGroup) p0).getChildAt(i).requestLayout();

            LayoutInflater mInflater = LayoutInflater.from(this);
            View tabView = mInflater.inflate(R.layout.custom_tab, null);
            TextView tv = (TextView) tabView.findViewById(R.id.custom_tab_name);
            tv.setText(tabTitles.get(i).toString());
            // Replaces each tab's default label with the custom_tab layout.
            tab.setCustomView(tabView);

            // Only the first tab gets the highlight colour and 22 size at creation.
            if (i == 0) {
                ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.custom_tab_name)).setTextColor(getResources().getColor(R.color.tabtext));
                ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.custom_tab_name)).setTextSize(22);
            }
        }

        TabChangeListener tabChangeListener = new TabChangeListener(this);
        // A new listener is built on every create; the contains check skips it only when an equal
        // listener is already in G.
        tabLayout.addOnTabSelectedListener(tabChangeListener);

        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        tempCard = findViewById(R.id.lytTemp);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        // The native banner is requested only when a network is available. tempCard is made
        // visible either way.
        if (AdConfig.isNetworkAvailable(this)) {
            nativeBannerAd = new NativeBannerAd(this, AdConfig.interstitialAdUnitIdAlt);
            // Set a listener to get notified on changes or when the native ad loads.
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new AdEventListener(this)).build());
        }

        tempCard.setVisibility(View.VISIBLE);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundlelog = new Bundle();
        // Logs an event named after this screen, with an empty bundle.
        firebaseAnalytics.logEvent("DownloadScreen_Activity", bundlelog);

    }

    /**
     * Static and given the activity explicitly, so the listeners and loader are tied to that
     * instance.
     */
    public static void loadNativeAd(final DownloadScreen_Activity activity) {
        final AdLoadListener adLoadListener = new AdLoadListener(activity);
        MobileAds.initialize(activity, adLoadListener);
        String str = AdConfig.nativeAdPath;
        d.n(activity, "context cannot be null");
        iv2 clientApi = kv2.j.b;
        qd adapterFactory = new qd();
        p_2 adLoaderBuilder = (p_2) new fv2(clientApi, activity, str, adapterFactory).d(activity, false);
        final DownloadAdLoadedListener adLoadedListener = new DownloadAdLoadedListener(activity);
        // Each listener registration fails on its own and is only logged; loading still continues.
        try {
            adLoaderBuilder.A3(new vg(adLoadedListener));
        } catch (RemoteException e3) {
            f.X2("Failed to add google native ad listener", e3);
        }
        final DownloadAdFailedCallback adFailedCallback = new DownloadAdFailedCallback(activity);
        try {
            adLoaderBuilder.d2(new fu2(adFailedCallback));
        } catch (RemoteException e4) {
            f.X2("Failed to set AdListener.", e4);
        }
        e comstantVideoAdLoader;
        try {
            comstantVideoAdLoader = new e(activity, adLoaderBuilder.b(), mu2.a);
        } catch (RemoteException e5) {
            b2 failedLoader = NativeAdUtils.logErrorAndCreate("Failed to build AdLoader.", e5);
            comstantVideoAdLoader = new e(activity, new a2(failedLoader), mu2.a);
        }
        l1 requestBuilder = new l1();
        m1 adRequest = NativeAdUtils.registerAndWrap(requestBuilder.d, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
        try {
            comstantVideoAdLoader.c.d0(comstantVideoAdLoader.a.a(comstantVideoAdLoader.b, adRequest));
        } catch (RemoteException e6) {
            f.K2("Failed to load ad.", e6);
        }
    }

    public class TabPagerAdapter extends q_2 {
        public ArrayList<Fragment> fragmentList = new ArrayList<>();
        public ArrayList<String> titleList = new ArrayList<>();

        public TabPagerAdapter(h.l.a.j_2 fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int c() {
            // The page count comes from fragmentList alone, while d reads titleList at the same
            // position.
            return fragmentList.size();
        }

        @Override
        public CharSequence d(int position) {
            return titleList.get(position);
        }

        @Override
        public Fragment k(int position) {
            return fragmentList.get(position);
        }
    }
}
