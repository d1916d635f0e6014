/*
 * Shows the user's saved name and a two-column grid of the .mp4 and .gif files in the app's status
 * folder. LoadVideosTask scans that folder off the main thread, rebuilds the static videos list in
 * FileDateComparator order, and then in onPostExecute either installs a new VideoListAdapter or
 * shows an empty-state message. The scan starts from onCreate and again from every onResume, so
 * returning to the screen reflects files added or removed meanwhile. Popup menu item clicks are
 * handed to ProfileMenuListener.
 */
package com.elbefen.fullscreenvideostatus.Activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elbefen.fullscreenvideostatus.Model.VideoStatus_Model;
import com.elbefen.fullscreenvideostatus.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.helpers.UserSession;
import app.ads.helpers.VideoListAdapter;
import app.ads.views.FileDateComparator;
import app.ads.views.ProfileMenuListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.apache.commons.io.FilenameUtils;

public class MyProfileActivity extends AppCompatActivity {

    public static ArrayList<VideoStatus_Model> videos = new ArrayList<>();
    public static VideoListAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyText, userNameText, totalVideosText;
    public UserSession session;
    public Animation bounceAnimation;
    public FirebaseAnalytics analytics;
    public ImageView popupButton;

    /**
     * When external storage is mounted and the app-specific external files directory exists, that
     * path is used. Otherwise the result falls back to a "ve" folder under the external storage
     * root. Only a path is built here and no folder is created, so a missing folder shows up later
     * as a null listing.
     */
    public static String getStatusDirectory(Context context) {
        String storageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            File customDir = context.getExternalFilesDir("/");
            if (customDir != null && customDir.isDirectory()) {
                return customDir.getPath();
            }
        }
        return new File(Environment.getExternalStorageDirectory(), "ve").getPath();
    }


    /**
     * Works depth first because File.delete removes a directory only when it is empty, so every
     * child has to be gone before its parent.
     */
    public void deleteRecursively(File dir) {
        if (dir.isDirectory()) { // is directory
            File[] listFiles = dir.listFiles();
            for (File child : listFiles) { // delete each child
                deleteRecursively(child);
            }
        }
        dir.delete(); // delete file or directory
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        session = new UserSession(getApplicationContext());
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);

        recyclerView = findViewById(R.id.my_recyclerview);
        emptyText = findViewById(R.id.tv_no);
        totalVideosText = findViewById(R.id.totle_videos);
        userNameText = findViewById(R.id.user_name);
        HashMap<String, String> user = session.getUserDetails();
        String name = user.get("name");
        userNameText.setText(name);
        popupButton = findViewById(R.id.img_popup);
        // First scan. onResume, which follows onCreate, starts another one.
        new LoadVideosTask().execute();

        popupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupButton.startAnimation(bounceAnimation);
                PopupMenu menu = new PopupMenu(MyProfileActivity.this, v);
                menu.getMenuInflater().inflate(R.menu.creation_menu, menu.getMenu());
                menu.show();
                // The listener can be attached after show() because item clicks can only happen
                // later, on the main thread.
                menu.setOnMenuItemClickListener(new ProfileMenuListener(MyProfileActivity.this));
            }
        });

        final ImageView backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backButton.startAnimation(bounceAnimation);
                finish();
            }
        });
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        analytics.logEvent("MyProfileActivity", params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rescanning on each return keeps the grid and the count in step with the folder after
        // files change elsewhere.
        new LoadVideosTask().execute();
    }

    public class LoadVideosTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {
            File statusDir = new File(getStatusDirectory(MyProfileActivity.this));
            // A fresh list is assigned instead of clearing the old one, so an adapter built by an
            // earlier run keeps its own list until onPostExecute replaces that adapter.
            videos = new ArrayList<VideoStatus_Model>();
            File[] files = statusDir.listFiles();
            if (files != null) {
                // listFiles returns null when the folder is missing or cannot be read. Both null
                // checks skip sorting and collecting in that case, leaving videos empty and
                // leading to the "No videos!" state.
                Arrays.sort(files, new FileDateComparator(this));
            }
            if (files != null) {
                for (File f : files) {
                    if (!f.isDirectory()) {
                        VideoStatus_Model v = new VideoStatus_Model();
                        v.settitle(FilenameUtils.removeExtension(f.getName()));
                        v.setVideourl(f.getAbsolutePath());

                        // The check is case-sensitive and looks only at the final suffix. For
                        // example, "clip.mp4" is kept with title "clip", while "clip.MP4" and
                        // "clip.mov" are skipped.
                        if (f.getName().endsWith(".mp4") || f.getName().endsWith(".gif")) {
                            videos.add(v);
                        }

                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread after the scan, so touching the views here is allowed.
            if (videos == null || videos.size() == 0) {
                emptyText.setText("No videos!");
                emptyText.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapter = new VideoListAdapter(videos, MyProfileActivity.this);
                // For example, three matching files give the label "3 Videos".
                String totalvideo = String.valueOf(videos.size());
                totalVideosText.setText(totalvideo + " Videos");

                // The layout manager and adapter are set again on every non-empty scan, so each
                // rescan shows a newly built grid.
                recyclerView.setLayoutManager(new GridLayoutManager(MyProfileActivity.this, 2));
                recyclerView.setAdapter(adapter);
            }
        }

    }

}
