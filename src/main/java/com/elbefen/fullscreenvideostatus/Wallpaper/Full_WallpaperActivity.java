/*
 * Shows wallpapers full screen in a horizontally snapping list and acts on the one in view. A
 * scroll listener tracks currentPosition, refreshes the title, and requests the next page through
 * WallpaperTokenCallback; pageFailed undoes the page step after a failure. The DownloadTask
 * subclasses share one download path to wallpaperFile() and differ only in their saved hook. That
 * hook shows a toast, opens the set-wallpaper dialog with home, lock and both options, or shares
 * the file, optionally only to WhatsApp. Button taps are handled by separate listener classes that
 * receive this activity.
 */
package com.elbefen.fullscreenvideostatus.Wallpaper;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elbefen.fullscreenvideostatus.Activity.Splash_Activity;
import com.elbefen.fullscreenvideostatus.Model.APIClient;
import com.elbefen.fullscreenvideostatus.Model.WallDatum;
import com.elbefen.fullscreenvideostatus.R;

import app.ads.helpers.AdConfig;
import app.ads.wallpaper.DownloadWallpaperClickListener;
import app.ads.wallpaper.HolderHomeWallpaperListener;
import app.ads.wallpaper.HomeWallpaperClickListener;
import app.ads.wallpaper.LockWallpaperClickListener;
import app.ads.wallpaper.SetWallpaperClickListener;
import app.ads.wallpaper.ShareWallpaperClickListener;
import app.ads.wallpaper.WallpaperAdFailedListener;
import app.ads.wallpaper.WallpaperAdLoadListener;
import app.ads.wallpaper.WallpaperNativeAdListener;
import app.ads.wallpaper.WallpaperNativeAdLoader;
import app.ads.wallpaper.WallpaperTokenCallback;
import app.ads.wallpaper.WhatsAppShareClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen wallpapers swiped sideways, with set-as-wallpaper, download, share and WhatsApp
 * share for the one in view (currentPosition). The list is the one WallpaperFragment stored under
 * "MyObject"; further pages are fetched near its end.
 */
public class Full_WallpaperActivity extends AppCompatActivity {
    public ImageView backButton, downloadButton, setWallpaperButton, shareButton, whatsAppShareButton;
    public TextView titleView;
    public Animation bounceAnimation;
    /**
     * Starts at the pos extra; from then on the scroll listener sets it.
     */
    public int currentPosition;
    /**
     * Parsed from SharedPreferences in onCreate and held, as the same object, by the adapter.
     */
    public ArrayList<WallDatum> wallpapers;
    public List<WallDatum> items;
    /**
     * currentTitle supplies the file name used by wallpaperFile().
     */
    public String imageUrl, currentTitle;
    /**
     * Built once in onCreate and reused; DownloadOptionsTask rebinds its three options for each
     * saved file.
     */
    public Dialog wallpaperDialog;
    public LinearLayout homeOptionLayout, lockOptionLayout, bothOptionLayout;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public WallpaperAdapter adapter;
    /**
     * isLoading keeps to one pending page request; lastPageReached is derived in onCreate from the
     * page extras and stops paging when true.
     */
    public boolean isLoading, lastPageReached;
    public Integer totalPage;
    public int currentPage;
    public String categoryId;

    public CardView tempCard;
    public FrameLayout adPlaceholder;
    public NativeAdLayout nativeAdContainer;
    public NativeBannerAd nativeBannerAd;
    public LinearLayout adContainerLayout;
    public NativeAd googleNativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_wallpaper);
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        currentPosition = getIntent().getIntExtra("pos", 0);
        currentPage = getIntent().getIntExtra("currentpage", 1);
        totalPage = getIntent().getIntExtra("totalpage", 0);
        categoryId = getIntent().getStringExtra("c_id");
        // Example: currentpage 2 of totalpage 4 gives false, so paging may continue; with no
        // totalpage extra totalPage is 0 and paging is off from the start.
        lastPageReached = currentPage >= totalPage;
        // The wallpaper list arrives as JSON in SharedPreferences under MyObject, not in the
        // Intent.
        String json = getSharedPreferences("yourPrefsKey", MODE_PRIVATE).getString("MyObject", "");
        wallpapers = new Gson().fromJson(json, new TypeToken<ArrayList<WallDatum>>() {
        }.getType());

        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        setWallpaperButton = findViewById(R.id.iv_set_wall);
        downloadButton = findViewById(R.id.iv_down);
        shareButton = findViewById(R.id.iv_share);
        whatsAppShareButton = findViewById(R.id.iv_share_wp);
        // The first title is the name extra; the scroll listener replaces it only when a different
        // wallpaper settles in view.
        titleView.setText(getIntent().getStringExtra("name"));

        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        tempCard = findViewById(R.id.lytTemp);
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // The native banner is requested only when a network is available;
        // WallpaperNativeAdListener receives its result.
        if (AdConfig.isNetworkAvailable(this)) {
            nativeBannerAd = new NativeBannerAd(this, AdConfig.fbNativeBannerAdId);
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new WallpaperNativeAdListener(this)).build());
        }
        tempCard.setVisibility(View.VISIBLE);

        // One dialog, centered, full width, with a transparent window background so only the
        // layout's own shape shows; back cancels it.
        wallpaperDialog = new Dialog(this, R.style.DialogTheme);
        wallpaperDialog.setContentView(R.layout.setwallpaper_dialog);
        wallpaperDialog.getWindow().setGravity(Gravity.CENTER);
        wallpaperDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wallpaperDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wallpaperDialog.setCancelable(true);
        homeOptionLayout = wallpaperDialog.findViewById(R.id.ll_home);
        lockOptionLayout = wallpaperDialog.findViewById(R.id.ll_lock);
        bothOptionLayout = wallpaperDialog.findViewById(R.id.ll_both);
        wallpaperDialog.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wallpaperDialog.dismiss();
            }
        });

        recyclerView = findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        // PagerSnapHelper settles each fling on a single wallpaper, which is what lets one item
        // become completely visible.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WallpaperAdapter(wallpapers);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                // During a swipe no item is fully visible, and such events are skipped.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Example: opened at pos 3, the first settled event also reports 3, so the title
                // stays the name extra until the user moves to another wallpaper.
                if (position != currentPosition) {
                    currentPosition = position;
                    titleView.setText(wallpapers.get(position).getTitle());
                }
                // Next page once the second to last wallpaper is in view.
                if (position >= wallpapers.size() - 2 && !isLoading && !lastPageReached) {
                    isLoading = true;
                    currentPage++;
                    APIClient.getWallpaperTokan().Tokan_Url().enqueue(new WallpaperTokenCallback(Full_WallpaperActivity.this, false));
                }
            }
        });
        // Jumps straight to the chosen wallpaper; the listener attached above then reports that
        // position.
        recyclerView.scrollToPosition(currentPosition);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backButton.startAnimation(bounceAnimation);
                finish();
            }
        });
        // Each button's listener gets this activity and reads currentPosition and the other public
        // fields from it.
        setWallpaperButton.setOnClickListener(new SetWallpaperClickListener(this));
        downloadButton.setOnClickListener(new DownloadWallpaperClickListener(this));
        shareButton.setOnClickListener(new ShareWallpaperClickListener(this));
        whatsAppShareButton.setOnClickListener(new WhatsAppShareClickListener(this));
        FirebaseAnalytics.getInstance(this).logEvent("Full_WallpaperActivity", new Bundle());
    }

    /**
     * A page that did not arrive: loading clears and currentPage steps back, so the next swipe asks
     * for the same page.
     */
    public void pageFailed() {
        isLoading = false;
        currentPage--;
    }

    public boolean isPackageInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // that becomes false.
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Google native ad for the slot, used when the Facebook banner fails.
     */
    public static void loadGoogleNativeAd(Full_WallpaperActivity activity) {
        // Initialization and the load start together; WallpaperAdLoadListener,
        // WallpaperNativeAdLoader and WallpaperAdFailedListener receive the results for this
        // activity.
        MobileAds.initialize(activity, new WallpaperAdLoadListener(activity));
        AdLoader adLoader = new AdLoader.Builder(activity, AdConfig.nativeAdPath)
                .forNativeAd(new WallpaperNativeAdLoader(activity))
                .withAdListener(new WallpaperAdFailedListener(activity)).build();
        adLoader.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
    }

    /**
     * The file the click listeners check: Download/folder/currentTitle.jpg on external storage.
     */
    public File wallpaperFile() {
        // External storage root, then Download, then Splash_Activity.appName; mkdirs creates
        // missing folders, and DownloadTask calls this from its background thread.
        File dir = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + Splash_Activity.appName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // A null currentTitle gives the name null.jpg, and equal titles map to one file, which a
        // new download overwrites.
        return new File(dir, currentTitle + ".jpg");
    }

    public void shareImage(File file, boolean whatsApp) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, "Hey check out this awesome application for video status and wallpaper at: https://play.google.com/store/apps/details?id=" + getPackageName());
        // A content Uri through the app's FileProvider, whose authority is the package name plus
        // .provider.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".provider", file));
        // With whatsApp true the intent is limited to that package, and the chooser still wraps
        // it.
        if (whatsApp) {
            share.setPackage("com.whatsapp");
        }
        startActivity(Intent.createChooser(share, "Share using"));
    }

    /**
     * Saves the image at the given URL as wallpaperFile(); the result is null when that failed.
     */
    public class DownloadTask extends AsyncTask<String, Void, File> {
        @Override
        protected File doInBackground(String... urls) {
            // The path is fixed when the task runs, from currentTitle at that moment.
            File file = wallpaperFile();
            try (InputStream in = new URL(urls[0]).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream, which ends the copy; each chunk is at most
                // 8192 bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return file;
            } catch (IOException e) {
                // The partly written file is removed, and null tells onPostExecute that the save
                // failed.
                file.delete();
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            if (file == null) {
                Toast.makeText(Full_WallpaperActivity.this, "Download Failed", Toast.LENGTH_SHORT).show();
                return;
            }
            // Asks the media scanner to index the saved image so gallery apps list it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            // Hook for the subclasses; the base version only confirms with a toast.
            saved(file);
        }

        public void saved(File file) {
            Toast.makeText(Full_WallpaperActivity.this, "Image Downloaded", Toast.LENGTH_SHORT).show();
        }
    }

    public class DownloadOptionsTask extends DownloadTask {
        /**
         * Exposes the enclosing activity as a field of the task, which is the object the three
         * option listeners are given.
         */
        public Full_WallpaperActivity activity = Full_WallpaperActivity.this;

        @Override
        public void saved(File file) {
            // The dialog is shown first, then its three options are bound to listeners for this
            // file, replacing any bound by an earlier download.
            wallpaperDialog.show();
            homeOptionLayout.setOnClickListener(new HolderHomeWallpaperListener(this, file));
            lockOptionLayout.setOnClickListener(new LockWallpaperClickListener(this, file));
            bothOptionLayout.setOnClickListener(new HomeWallpaperClickListener(this, file));
        }
    }

    public class ShareTask extends DownloadTask {
        @Override
        public void saved(File file) {
            // Shares through whichever app the user picks in the chooser.
            shareImage(file, false);
        }
    }

    public class WhatsAppShareTask extends DownloadTask {
        @Override
        public void saved(File file) {
            // Same as ShareTask, but limited to WhatsApp.
            shareImage(file, true);
        }
    }

    /**
     * Reads the same list object the activity holds as wallpapers, so items added to it count at
     * once.
     */
    public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<WallDatum> wallpapers;

        public WallpaperAdapter(List<WallDatum> wallpapers) {
            this.wallpapers = wallpapers;
        }

        @Override
        public int getItemCount() {
            return wallpapers.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_full_wallpaper, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binds the large image URL and leaves small unused; Glide ties the load to this
            // activity's lifecycle.
            Glide.with(Full_WallpaperActivity.this).load(wallpapers.get(position).getLarge()).into((ImageView) holder.itemView.findViewById(R.id.imageView));
        }
    }
}
