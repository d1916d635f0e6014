/*
 * Shows a swipeable full-screen gallery of the images held in the shared static media list,
 * opening at the position passed in the intent, and lets the user share, set as wallpaper or
 * delete the visible image. onCreate wires every button, the wallpaper dialog and the pager. The
 * pager adapter reads the same static list that delete and refresh logic in ImageDeleteViewModel
 * works with. On API 30 and above, deletion goes through ImageDeleteViewModel and completes in
 * onActivityResult. Below API 30 the file is deleted directly by path. A Facebook native banner ad
 * is requested when the network is up, and a Google native ad loader can be built through loadAd.
 */
package com.elbefen.fullscreenvideostatus.Download;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.elbefen.fullscreenvideostatus.R;

import ads.nativead.util.NativeAdUtils;
import app.ads.helpers.AdConfig;
import app.ads.helpers.ImageDeleteViewModel;
import app.ads.helpers.MediaItem;
import app.downloads.ui.ImageAdFailedCallback;
import app.downloads.ui.ImageAdLoadedListener;
import app.downloads.ui.ImageAdListener;
import app.downloads.ui.ImageAdapter;
import app.downloads.ui.ImageFullNativeAdListener;
import app.downloads.ui.ImageIntentSenderHandler;
import app.downloads.ui.VideoListFragment;

import java.io.File;
import java.util.ArrayList;

/**
 * Activity behind the full-screen image viewer; most fields are public so helper listeners created
 * with this instance can reach the views and ads.
 */
public class Image_FullShowActivity extends AppCompatActivity {
    public CardView tempCardView;
    public LinearLayout extraLayout;
    /**
     * Path used only by the two share buttons. It starts as the "Pic" extra and is overwritten by
     * onPageSelected, so it can differ from the item that delete and wallpaper read from the
     * pager.
     */
    public String picPath;
    /**
     * Static and shared: onCreate points it at ImageAdapter.items, so both names refer to one list
     * object and changes through either are seen by the pager.
     */
    public static ArrayList<MediaItem> mediaList = new ArrayList<>();
    public ViewPager viewPager;
    public ImagePagerAdapter pagerAdapter;
    public int startPosition;
    public TextView titleView;
    public ImageView backButton, shareButton, setWallButton, shareWhatsAppButton, deleteButton;
    public FirebaseAnalytics analytics;
    public Animation animation;
    /**
     * Set in onCreate to the most recently created instance so other classes can reach the live
     * screen.
     */
    public static Image_FullShowActivity activeInstance;
    public static int currentPage;
    public Dialog wallpaperDialog;
    public LinearLayout homeLayout, lockLayout, bothLayout;
    public FrameLayout adPlaceholder;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdContainer;
    public NativeAd googleNativeAd;

    // Builds the Google native ad loader for this screen and requests an ad
    public static void loadAd(Image_FullShowActivity activity) {
        // MobileAds is initialised before the loader is built, with ImageAdListener receiving the
        // completion callback.
        MobileAds.initialize(activity, new ImageAdListener(activity));
        String adUnitId = AdConfig.nativeAdPath;

        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);

        ImageAdLoadedListener loadedListener = new ImageAdLoadedListener(activity);
        adLoaderBuilder.forNativeAd(loadedListener);

        ImageAdFailedCallback callback = new ImageAdFailedCallback(activity);
        adLoaderBuilder.withAdListener(callback);

        AdLoader adLoader = adLoaderBuilder.build();

        // The request carries one registered test device id. Success is routed to
        // ImageAdLoadedListener and failure to ImageAdFailedCallback, both bound to this activity.
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result for request code 7 closes the viewer. Any other code or result falls
        // through to the 4147 check below.
        if (requestCode == 7 && resultCode != RESULT_OK) {
            finish();
        }

        // the user confirmed the pending delete request
        if (resultCode == RESULT_OK && requestCode == 4147) {
            // The pending item is read and cleared before deleting, so a second OK result cannot
            // delete the same item twice.
            MediaItem pending = ImageDeleteViewModel.pendingImage;
            if (pending != null) {
                ImageDeleteViewModel.pendingImage = null;
                ImageDeleteViewModel.deleteImage(pending);
            }
            // Raising the refresh flag before finishing lets the list screen reload after this
            // activity closes.
            VideoListFragment.refreshPending = true;
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagefull_wpactivity);
        // Stored statically before any listener can fire, so callbacks created below find the
        // current instance.
        activeInstance = this;

        Intent intent = getIntent();

        animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        picPath = intent.getStringExtra("Pic");
        startPosition = intent.getIntExtra("pos", 0);

        shareButton = findViewById(R.id.iv_share);
        shareWhatsAppButton = findViewById(R.id.iv_share_wp);
        setWallButton = findViewById(R.id.iv_set_wall);
        deleteButton = findViewById(R.id.delete_creation_image);
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        tempCardView = findViewById(R.id.lytTemp);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // The Facebook banner is only created when a network is available, so nativeBannerAd can
        // stay null; onDestroy checks for that.
        if (AdConfig.isNetworkAvailable(this)) {
            nativeBannerAd = new NativeBannerAd(this, AdConfig.fbNativeBannerAdId);
            ImageFullNativeAdListener textNativeBannerAdListener = new ImageFullNativeAdListener(this);
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig()
                    .withAdListener(textNativeBannerAdListener).build());
        }
        tempCardView.setVisibility(View.VISIBLE);

        // This is a reference assignment, not a copy, so the adapter's count and items track
        // ImageAdapter.items from here on.
        mediaList = ImageAdapter.items;
        // Initialize dialog
        wallpaperDialog = new Dialog(this, R.style.DialogTheme);

        // set custom dialog
        wallpaperDialog.setContentView(R.layout.setwallpaper_dialog);

        // set custom height and width
        wallpaperDialog.getWindow().setGravity(Gravity.CENTER);
        // Full width and content height, centred; with the transparent background set next, only
        // the dialog layout's own shape shows.
        wallpaperDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // set transparent background
        wallpaperDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        wallpaperDialog.setCancelable(true);

        homeLayout = wallpaperDialog.findViewById(R.id.ll_home);
        lockLayout = wallpaperDialog.findViewById(R.id.ll_lock);
        bothLayout = wallpaperDialog.findViewById(R.id.ll_both);
        ImageView imgClose = wallpaperDialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //dismiss dialog
                wallpaperDialog.dismiss();
            }
        });

        // The adapter must exist before setAdapter, and mediaList must already be assigned because
        // getCount reads it straight away.
        pagerAdapter = new ImagePagerAdapter(this);
        titleView = findViewById(R.id.tv_title);

        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backButton.startAnimation(animation);
                finish();
            }
        });

        // A new LiveData is made on every create and seeded with the current list, so observers
        // never see a previous screen's list.
        ImageDeleteViewModel.statusLiveData =  new MutableLiveData<>();
        ImageDeleteViewModel.statusLiveData.setValue(mediaList);

        viewPager = findViewById(R.id.pager);

        viewPager.setAdapter(pagerAdapter);
        // setCurrentItem runs after setAdapter so the pager already knows the page count when
        // jumping to startPosition.
        viewPager.setCurrentItem(startPosition);

        titleView.setText(mediaList.get(startPosition).name);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override

            public void onPageSelected(int position) {
                titleView.setText(mediaList.get(position).name);
                // Keeps the share path in step with the page that becomes selected.
                picPath = mediaList.get(position).path;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteButton.startAnimation(animation);

                AlertDialog.Builder alert = new AlertDialog.Builder(Image_FullShowActivity.this);
                alert.setMessage("Are you sure to delete this Video?");
                alert.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                // On API 30 and above the delete is handed to
                                // ImageDeleteViewModel. The screen then stays open until
                                // onActivityResult receives request 4147 with RESULT_OK.
                                if (Build.VERSION.SDK_INT >= 30) {
                                    ImageDeleteViewModel.deleteImage(mediaList.get(viewPager.getCurrentItem()));
                                } else {
                                    // Below API 30 the file is removed directly by path. Once it is
                                    // gone the list is flagged for reload and the screen closes
                                    // straight away; a failure only shows a toast.
                                    int current = viewPager.getCurrentItem();
                                    String path = mediaList.get(current).path;
                                    File file = new File(path);
                                    // File.delete returns false rather than throwing, so a failure
                                    // only shows a toast and leaves the screen and list unchanged.
                                    if (!file.delete()) {
                                        Toast.makeText(Image_FullShowActivity.this, "Delete Failed", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    VideoListFragment.refreshPending  = true;
                                    // finish only schedules teardown, so the success toast still
                                    // shows after this call.
                                    finish();
                                    Toast.makeText(Image_FullShowActivity.this, "Delete Successfully", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                alert.setNegativeButton(
                        "No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alertDialog = alert.create();
                alertDialog.show();

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareButton.startAnimation(animation);
                Image_FullShowActivity activity= Image_FullShowActivity.this;
                String myPath=picPath;
                // Shares the file at picPath together with a promotional text and the app name as
                // subject.
                File imageFile = new File(myPath);
                Uri path;
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    path = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imageFile);
                } else {
                    path = Uri.parse("file://" + myPath);
                }
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                String shareBody = NativeAdUtils.newBuilderWith("Hey check out this awesome application for video status and wallpaper at: https://play.google.com/store/apps/details?id=")
                        .append(activity.getPackageName()).toString();
                String shareSub = activity.getResources().getString(R.string.app_name);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                sharingIntent.setType("text/plain");
                sharingIntent.setType("image/*");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, path);
                activity.startActivity(Intent.createChooser(sharingIntent, "Share image"));
            }
        });

        setWallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setWallButton.startAnimation(animation);
                wallpaperDialog.show();
            }
        });
        shareWhatsAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareWhatsAppButton.startAnimation(animation);

                PackageManager pm = getPackageManager();
                boolean appInstalled = false;
                try {
                    // getPackageInfo throws NameNotFoundException when the package is absent, so
                    // reaching the next line means the target app is installed.
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                    appInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    appInstalled = false;
                }
                if (appInstalled) {
                    Image_FullShowActivity activity= Image_FullShowActivity.this;
                    String myPath=picPath;
                    File imageFile = new File(myPath);
                    Uri path;
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        path = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imageFile);
                    } else {
                        path = Uri.parse("file://" + myPath);
                    }
                    Intent myIntent = new Intent(Intent.ACTION_SEND);
                    String shareBody = NativeAdUtils.newBuilderWith("Hey check out this awesome application for video status and wallpaper at: https://play.google.com/store/apps/details?id=")
                            .append(activity.getPackageName()).toString();
                    String shareSub = activity.getResources().getString(R.string.app_name);
                    myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    myIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    myIntent.setType("text/plain");
                    myIntent.setType("image/*");
                    myIntent.setPackage("com.whatsapp");
                    myIntent.putExtra(Intent.EXTRA_STREAM, path);
                    // The intent is pinned to that package with setPackage. If no activity in it
                    // accepts the send, the exception is caught and a toast is shown instead of
                    // crashing.
                    try {
                        activity.startActivity(myIntent);
                    } catch (android.content.ActivityNotFoundException ex) {
                        Toast.makeText(Image_FullShowActivity.this, "whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(Image_FullShowActivity.this, "WhatsApp is not currently installed on your phone", Toast.LENGTH_SHORT).show();
                }

            }
        });

        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wallpaperDialog.dismiss();
                // The wallpaper is taken from the pager's current item, not picPath, and decoded
                // at full size with BitmapFactory.
                Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(mediaList.get(viewPager.getCurrentItem()).path));
                WallpaperManager wpm = WallpaperManager.getInstance(getApplicationContext());
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // On API 24 and above only the home-screen wallpaper (FLAG_SYSTEM) is set;
                        // a null crop hint uses the whole image and the true argument allows
                        // backup. Older versions call the plain setBitmap, which shows no toast.
                        wpm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        Toast.makeText(Image_FullShowActivity.this, "Home screen wallpaper set", Toast.LENGTH_SHORT).show();
                    } else {
                        wpm.setBitmap(bitmap);
                    }
                } catch (Exception e) {
                    Toast.makeText(Image_FullShowActivity.this, "failed to set wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        });

        lockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wallpaperDialog.dismiss();
                Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(mediaList.get(viewPager.getCurrentItem()).path));
                WallpaperManager wpm = WallpaperManager.getInstance(getApplicationContext());
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Lock-screen wallpaper needs FLAG_LOCK, which exists from API 24. Below
                        // that the handler only reports that it is not supported.
                        wpm.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        Toast.makeText(Image_FullShowActivity.this, "Lock screen wallpaper set", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Image_FullShowActivity.this, "Lock screen wallpaper not supported", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(Image_FullShowActivity.this, "failed to set wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        });

        bothLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wallpaperDialog.dismiss();
                WallpaperManager wpm = WallpaperManager.getInstance(getApplicationContext());
                Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(mediaList.get(viewPager.getCurrentItem()).path));
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Combining FLAG_SYSTEM and FLAG_LOCK applies one bitmap to both screens
                        // in a single call, with backup disallowed. Any exception from either
                        // branch shows the same failure toast.
                        wpm.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
                        Toast.makeText(Image_FullShowActivity.this, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
                    } else {
                        wpm.setBitmap(bitmap);
                        Toast.makeText(Image_FullShowActivity.this, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(Image_FullShowActivity.this, "failed to set wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Logs one event named after the screen with an empty parameter bundle each time the
        // activity is created.
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        analytics.logEvent("Image_FullWPActivity", bundle);

    }

    /**
     * Inner class so it can read the outer static mediaList directly; each page is a freshly
     * inflated show_pic view with the image loaded by Glide.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        public Context context;
        public LayoutInflater layoutInflater;

        public ImagePagerAdapter(Context context) {
            this.context = context;
            layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The count comes from the live shared list. If that list changes size without
            // notifyDataSetChanged, the pager and the list can disagree.
            return mediaList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = layoutInflater.inflate(R.layout.show_pic, container,
                    false);

            ImageView imageView = view.findViewById(R.id.imageView);
            // Glide loads the path asynchronously into the inflated ImageView, so the page can
            // appear before its image has loaded.
            Glide.with(context).load(mediaList.get(position).path).into(imageView);

            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of show_pic to be a LinearLayout; any other root type
            // would throw ClassCastException when a page is destroyed.
            container.removeView((LinearLayout) object);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // nativeBannerAd is only set when the network was available in onCreate, hence the null
        // check before destroy.
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume installs a fresh LiveData and points the liveData alias at the same object,
        // so both names share one stream.
        ImageDeleteViewModel.intentSenderLiveData = new MutableLiveData<>();
        ImageDeleteViewModel.liveData = ImageDeleteViewModel.intentSenderLiveData;
        // Observing with this activity as lifecycle owner ties ImageIntentSenderHandler to this
        // screen; the observer is removed when the activity is destroyed.
        ImageDeleteViewModel.intentSenderLiveData.observe(this, new ImageIntentSenderHandler(this));
    }
}
