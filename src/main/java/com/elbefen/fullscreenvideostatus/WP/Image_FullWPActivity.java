/*
 * Shows a swipeable full-screen gallery of image files and lets the user save the current image
 * into a folder under the public Downloads directory, share it through a chooser, or send it
 * straight to WhatsApp. onCreate reads the starting path and index from the launching intent and
 * may rebind the static imageFiles list to ImageAdapter.images. It then sets ImagePagerAdapter on
 * the ViewPager and keeps picPath and the title in step with the selected page. The save and both
 * share handlers all read picPath. loadFullAd is a separate static entry that builds a Google
 * native ad loader, attaches NativeAdLoadedListener and AdFailListener (each given the activity)
 * and sends one request.
 */
package com.elbefen.fullscreenvideostatus.WP;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;
import com.elbefen.fullscreenvideostatus.R;

import app.ads.helpers.AdConfig;
import app.ads.main.AdFailListener;
import app.ads.main.FullWpAdLoadListener;
import app.ads.main.NativeAdLoadedListener;
import app.ads.main.FullWpAdListener;
import app.ads.main.WpImageFragment.ImageAdapter;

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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class Image_FullWPActivity extends AppCompatActivity {
    /**
     * Static and read once per onCreate; only the value 1 changes behaviour, and any other value
     * leaves imageFiles as it already was.
     */
    public static int sourceMode;
    /**
     * Static and shared by every instance. When sourceMode is 1, onCreate points it at
     * ImageAdapter.images, so the pager shows that same list rather than a copy of it.
     */
    public static ArrayList<File> imageFiles = new ArrayList<>();
    /**
     * One animation instance, loaded in onCreate, is started on whichever icon is tapped.
     */
    public Animation bounceAnimation;
    public ViewPager viewPager;
    public ImageView shareIcon;
    public ImageView shareWpIcon;
    /**
     * Reads the static imageFiles list directly in getCount and instantiateItem rather than
     * holding its own list.
     */
    public ImagePagerAdapter adapter;
    public ImageView downloadIcon;
    public TextView titleView;
    public ImageView backIcon;
    public CardView tempLayout;
    public LinearLayout nativeBannerAdLayout;
    public FrameLayout adPlaceholder;
    /**
     * Created only when AdConfig reports a network; otherwise it stays null.
     */
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdContainer;
    public NativeAd googleNativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagefull_dowactivity);
        Intent intent = getIntent();

        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        // picPath starts as the "Pic" extra and is later replaced by the selected file's path on
        // each page change; position falls back to 0 when "pos" is absent.
        picPath = intent.getStringExtra("Pic");
        position = intent.getIntExtra("pos", 0);

        this.shareIcon = findViewById(R.id.iv_share);
        this.shareWpIcon = findViewById(R.id.iv_share_wp);
        this.downloadIcon = findViewById(R.id.iv_down);

        // A snapshot of the static sourceMode, taken before imageFiles is rebound.
        int mode = sourceMode;

        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        tempLayout=findViewById(R.id.lytTemp);
        nativeAdContainer = (NativeAdLayout)findViewById(R.id.native_ad_container);
        // The request's outcome is delivered to FullWpAdListener, which receives this activity,
        // through the listener set on the load config.
        if (AdConfig.isNetworkAvailable(this)) {
                nativeBannerAd = new NativeBannerAd(this, AdConfig.fbNativeBannerAdId);
                FullWpAdListener listener = new FullWpAdListener(this);
                NativeAdBase adBase=nativeBannerAd;
                NativeAdBase.NativeAdLoadConfigBuilder adBuilder =
                        adBase.buildLoadAdConfig();
                NativeAdBase.NativeLoadAdConfig loadConfig =
                        adBuilder.withAdListener(listener).build();
                adBase.loadAd(loadConfig);
        }

        // Shown whether or not an ad was requested.
        tempLayout.setVisibility(View.VISIBLE);

        // With mode 1 both fields refer to one list object, so the pager pages over
        // ImageAdapter.images itself.
        if (mode == 1)
            imageFiles = ImageAdapter.images;

        // Built after imageFiles is settled, because the adapter reads the static field on every
        // call.
        adapter = new ImagePagerAdapter(Image_FullWPActivity.this);

        titleView = findViewById(R.id.tv_title);
        backIcon = findViewById(R.id.iv_back);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backIcon.startAnimation(bounceAnimation);
                finish();


            }
        });
        downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadIcon.startAnimation(bounceAnimation);

                File[] fList = new File[1];
                fList[0] = new File(picPath);
                // Example: picPath "/sdcard/Pics/a.jpg" gives saveImageName "a.jpg" and a target
                // "<Downloads>/<appName>//a.jpg", which java.io.File normalises to
                // "<Downloads>/<appName>/a.jpg".
                String originalImagePath=fList[0].toString();
                String saveImageName=fList[0].getName().toString();
                File sourceImage=new File(originalImagePath);
                String locationPath = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS) +"/"+ Start_Activity.appName
                        + "" + File.separator + "" + File.separator + ""+saveImageName ;
                File imageLocation  = new File(locationPath);
                // An existing file of the same name is left untouched and nothing is copied.
                if ( imageLocation.exists() ) {
                    Toast.makeText(Image_FullWPActivity.this, "Image Alrady Exits!", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // On IOException copyFile has already deleted the partial target and
                        // closed its channels, so only the failure toast remains to do here.
                        copyFile(sourceImage, new File(locationPath), Image_FullWPActivity.this);
                        Toast.makeText(Image_FullWPActivity.this, "Picture Saved Successfully.", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(Image_FullWPActivity.this, "Picture Not Saved.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        this.viewPager = findViewById(R.id.pager);
        this.viewPager.setAdapter(this.adapter);
        // The jump to the start page happens before the page listener is added, so onPageSelected
        // is not called for it and picPath keeps the intent's "Pic" value until the user swipes.
        this.viewPager.setCurrentItem(this.position);
        // position must be a valid index into imageFiles; otherwise get throws
        // IndexOutOfBoundsException.
        this.titleView.setText(imageFiles.get(this.position).getName());
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int pos) {
                titleView.setText(imageFiles.get(pos).getName());
                // Keeps picPath equal to the shown page's file, which the download and share
                // handlers read on click.
                picPath = imageFiles.get(pos).getPath();
            }
        });
        this.shareIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                shareIcon.startAnimation(bounceAnimation);

                String path = picPath;

                Uri bmpUri = null;
                File image = new File(path);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

                    bmpUri = FileProvider.getUriForFile(Image_FullWPActivity.this, getPackageName() + ".provider", image);
                } else {
                    bmpUri = Uri.parse("file://" + path);
                }

                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                        "Hey check out this awesome application for video status and wallpaper at: https://play.google.com/store/apps/details?id="

                                + getPackageName());
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.app_name));
                shareIntent.setType("text/plain");
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);

                // The chooser lets the user pick any app that accepts the intent.
                startActivity(Intent.createChooser(shareIntent, "Share image"));

            }
        });
        this.shareWpIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                shareWpIcon.startAnimation(bounceAnimation);
                // The package manager is asked first; only when the package is found is a share
                // intent built.
                boolean isWhatsappInstalled = appInstalledOrNot("com.whatsapp");
                if (isWhatsappInstalled) {

                    String path = picPath;

                    Uri bmpUri = null;
                    File image = new File(path);
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        bmpUri = FileProvider.getUriForFile(Image_FullWPActivity.this, getPackageName() + ".provider", image);
                    } else {
                        bmpUri = Uri.parse("file://" + path);
                    }

                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                            "Hey check out this awesome application for video status and wallpaper at: https://play.google.com/store/apps/details?id="
                                    + getPackageName());
                    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                            getResources().getString(R.string.app_name));
                    shareIntent.setType("text/plain");
                    shareIntent.setType("image/*");
                    // Restricting the intent to one package means startActivity throws
                    // ActivityNotFoundException if none of its activities accepts it, which the
                    // catch below turns into a toast.
                    shareIntent.setPackage("com.whatsapp");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);

                    try {
                        startActivity(shareIntent);
                    } catch (ActivityNotFoundException anf) {
                        Toast.makeText(Image_FullWPActivity.this, "whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(Image_FullWPActivity.this, "WhatsApp is not currently installed on your phone", Toast.LENGTH_SHORT).show();
                }


            }
        });

        // Logs an event named after this activity with an empty parameter bundle on every
        // onCreate.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle params = new Bundle();
        firebaseAnalytics.logEvent("Image_FullWPActivity", params);
    }

    // Builds a Google native ad loader with the app's listeners and requests one ad.
    public static void loadFullAd(Image_FullWPActivity activity)  {
        // Initialisation completion is reported to FullWpAdLoadListener built with the same
        // activity.
        MobileAds.initialize(activity, new FullWpAdLoadListener(activity));

        String ADMOB_AD_UNIT_ID = AdConfig.nativeAdPath;

        // Throws NullPointerException with this message when activity is null.
        Preconditions.checkNotNull(activity, "context cannot be null");
        iv2 clientProvider = kv2.j.b;
        qd adapterCreator = new qd();
        // The builder is created from the client provider, the activity, the ad unit id and a qd
        // instance, and the result of d(activity, false) is cast to p_2.
        p_2 loaderBuilder = (p_2) new fv2(clientProvider, activity, ADMOB_AD_UNIT_ID, adapterCreator).d(activity, false);

        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(activity);
        try {
            // A RemoteException here is only logged, so the loader is still built, but without the
            // loaded-ad callback.
            loaderBuilder.A3(new vg(nativeAdLoadedListener));
        } catch (RemoteException e) {
            i.d.b.c.b.l.f.X2("Failed to add google native ad listener", e);
        }

        // Set an AdListener for the AdLoader.
        AdFailListener adFailListener = new AdFailListener(activity);
        try {
            // As with the loaded-ad listener, a failure to attach the fail listener is logged and
            // loading continues.
            loaderBuilder.d2(new fu2(adFailListener));
        } catch (RemoteException e) {
            i.d.b.c.b.l.f.X2("Failed to set AdListener.", e);
        }

        i.d.b.c.a.e adLoader;
        try {
            // If building from loaderBuilder.b() fails, a fallback loader wrapping a2 and b2 is
            // made, so adLoader is always assigned before the request below.
            adLoader = new i.d.b.c.a.e(activity, loaderBuilder.b(), mu2.a);
        } catch (RemoteException e) {
            b2 fallbackLoader = i.b.a.a.a.d("Failed to build AdLoader.", e);
            adLoader = new i.d.b.c.a.e(activity, new a2(fallbackLoader), mu2.a);
        }

        l1 requestBuilder = new l1();
        // The request is built from requestBuilder.d, the fixed string and the builder itself.
        m1 request = i.b.a.a.a.c(requestBuilder.d, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
        try {
            // A RemoteException while sending is logged and the method returns normally with no ad
            // requested.
            adLoader.c.d0(adLoader.a.a(adLoader.b, request));
        } catch (RemoteException e) {
            i.d.b.c.b.l.f.K2("Failed to load ad.", e);
        }
    }

    /**
     * Set from the intent and used only to open the pager and title on the starting page.
     */
    public int position;
    /**
     * Shared by the download handler and both share handlers.
     */
    public String picPath;

    public FirebaseAnalytics firebaseAnalytics;

    // Copies the file and asks the media scanner to index the copy.
    public void copyFile(File sourceFile, File destFile, Activity context) throws IOException {
        // The parent folder and an empty target file are created first. The channel copy then
        // writes sourceFile.length() bytes starting at offset 0. The scanner broadcast makes the
        // copy appear in gallery apps. An IO error closes both channels, deletes the target and is
        // thrown to the caller.
        if (!destFile.getParentFile().exists())
            destFile.getParentFile().mkdirs();

        // Ensures the target exists even for an empty source, for which the transfer writes
        // nothing.
        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        try {
            source = new FileInputStream(sourceFile).getChannel();
            FileChannel destination = new FileOutputStream(destFile).getChannel();
            try {
                // The count is sourceFile.length() read at call time; transferFrom copies at most
                // that many bytes into destination from offset 0.
                destination.transferFrom(source, 0, sourceFile.length());
                // The scanner broadcast is sent only after the transfer returns without an
                // exception.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(destFile));
                context.sendBroadcast(intent);
            }
            finally {
                destination.close();
            }
        }
        catch (IOException e){
            // Covers failures opening either stream too: a missing source throws
            // FileNotFoundException before source is set, and the empty target made above is
            // deleted.
            destFile.delete();
            throw e;
        }
        finally {
            if (source != null) {
                source.close();
            }
        }
    }

    public boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean appInstalled = false;
        try {
            // Any installed package with this name makes the lookup succeed; NameNotFoundException
            // means it is absent.
            pm.getPackageInfo(uri, PackageManager.GET_META_DATA);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }
        return appInstalled;
    }

    /**
     * One page per file in the static imageFiles; each page is a freshly inflated show_pic view
     * whose image is filled by Glide from the file path.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        public Context context;
        public LayoutInflater inflater;

        public ImagePagerAdapter(Context context) {
            this.context = context;
            // The inflater comes from the context passed in, which onCreate gives as this
            // activity.
            this.inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return Image_FullWPActivity.imageFiles.size();
        }

        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == obj;
        }

        public Object instantiateItem(ViewGroup container, int pos) {
            View itemView = this.inflater.inflate(R.layout.show_pic, container, false);
            // Glide loads the image by path into the page's ImageView after the view has been
            // created.
            Glide.with(this.context).load(((File) Image_FullWPActivity.imageFiles.get(pos)).getPath()).into((ImageView) itemView.findViewById(R.id.imageView));
            container.addView(itemView);
            return itemView;
        }

        public void destroyItem(ViewGroup container, int pos, Object obj) {
            // Removes the same view that instantiateItem added and returned.
            container.removeView((LinearLayout) obj);
        }
    }



}
