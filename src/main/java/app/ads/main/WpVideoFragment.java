/*
 * Lists .mp4 and .gif files from the WhatsApp .Statuses folder as a two-column grid. The user can
 * play one in WPVideoPlayer or copy it into Downloads/<appName>. onCreateView shows a progress
 * animation and starts LoadVideosTask. Its background step sorts the folder newest first and fills
 * the fragment's videos field. Its UI-thread step then shuffles that list and installs
 * VideoAdapter, or shows an empty message. Clicking a tile starts the player with the item's
 * position and stores the whole list as JSON in SharedPreferences.
 */
package app.ads.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;
import com.elbefen.fullscreenvideostatus.Model.VideoStatus_Model;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.WP.WPVideoPlayer;
import com.google.gson.Gson;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class WpVideoFragment extends Fragment {

    public RecyclerView recyclerView;
    /**
     * Reassigned by doInBackground on a worker thread, then read in onPostExecute on the main
     * thread.
     */
    public ArrayList<VideoStatus_Model> videos = new ArrayList<>();
    public LottieAnimationView progressView;
    public VideoAdapter videoAdapter;
    public TextView emptyTextView;

    @Override
    public void onResume() {
        super.onResume();
        if (videoAdapter != null) {
            // Rebinding reruns each row's Downloads check, so files saved while paused lose their
            // save button.
            videoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_image_video_fragmnet, container, false);
        emptyTextView = view.findViewById(R.id.tv_no);
        progressView = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.pv_recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The progress animation stays visible until onPostExecute hides it.
        progressView.setVisibility(View.VISIBLE);
        // The task is an inner class and touches this fragment's views from onPostExecute.
        new LoadVideosTask().execute();
        return view;
    }


    public class LoadVideosTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            // A missing or unreadable folder makes listFiles return null, which leaves the list
            // empty and ends in the "No videos!" message.
            String statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses";
            File statusDir = new File(statusPath);
            videos = new ArrayList<>();

            File[] files = statusDir.listFiles();
            if (files != null) {
                // newest first
                Arrays.sort(files, new FileDateComparator(this));
            }
            if (files != null) {
                for (File file : files) {
                    // Directories are skipped. Every other file becomes a model whose title is the
                    // name without extension and whose URL is the absolute path. Only names ending
                    // in lowercase .mp4 or .gif are added, so clip.MP4 is dropped.
                    if (!file.isDirectory()) {
                        VideoStatus_Model videoInfo = new VideoStatus_Model();
                        videoInfo.settitle(FilenameUtils.removeExtension(file.getName()));
                        videoInfo.setVideourl(file.getAbsolutePath());
                        if (file.getName().endsWith(".mp4")) {
                            videos.add(videoInfo);
                        } else if (file.getName().endsWith(".gif")) {
                            videos.add(videoInfo);
                        }
                    }
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            progressView.setVisibility(View.GONE);

            ArrayList<VideoStatus_Model> videos = WpVideoFragment.this.videos;
            // Shuffling replaces the newest-first order from the background sort with a random one
            // on every load.
            Collections.shuffle(videos);
            if (videos != null && videos.size() != 0) {
                emptyTextView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                videoAdapter = new VideoAdapter(WpVideoFragment.this.videos, getActivity());
                // A fresh two-column layout manager replaces the one set in onCreateView.
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                recyclerView.setAdapter(videoAdapter);
            } else {
                emptyTextView.setText("No videos!");
                emptyTextView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Inner adapter with its own list reference, which is the same list object as the fragment's
     * videos field at construction.
     */
    public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Activity activity;
        public ArrayList<VideoStatus_Model> videos;

        public VideoAdapter(ArrayList<VideoStatus_Model> videos, Activity activity) {
            this.videos = videos;
            this.activity = activity;

        }

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail, saveButton;
            public TextView nameText;

            public VideoViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.thumbnail);
                saveButton = itemView.findViewById(R.id.save);
                nameText = itemView.findViewById(R.id.tv_name);

            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoViewHolder(LayoutInflater.from(activity).inflate(R.layout.wp_video, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof VideoViewHolder) {
                // Held in a one-element array so the dialog callback below can reassign it.
                final File[] videoFile = {new File(videos.get(position).getVideourl())};
                // saving writes the source file name, so this checks that name
                File savedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + Start_Activity.appName, videoFile[0].getName());


                // An existing copy hides the save button; otherwise it is shown.
                if (savedFile.exists()) {
                    ((VideoViewHolder) holder).saveButton.setVisibility(View.GONE);
                } else {
                    ((VideoViewHolder) holder).saveButton.setVisibility(View.VISIBLE);

                }

                // load the video file itself as the thumbnail
                File thumbnailFile = new File(videos.get(position).getVideourl());
                Glide.with(activity).load(thumbnailFile).into(((VideoViewHolder) holder).thumbnail);

                ((VideoViewHolder) holder).nameText.setText(videos.get(position).gettitle());
                ((VideoViewHolder) holder).thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The whole list is serialised, not just this item. The position sent as
                        // video_position indexes this same list order.
                        String json = new Gson().toJson(videos);
                        Intent intent = new Intent(activity, WPVideoPlayer.class);
                        intent.putExtra("video_position", position);
                        intent.putExtra("boolean_var", 1);
                        intent.putExtra("activity_var", 3);
                        // Preferences are written after startActivity is called. commit writes
                        // synchronously before returning.
                        activity.startActivity(intent);
                        SharedPreferences preferences = activity.getSharedPreferences("wpvideolist", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("myvideos", json);
                        editor.commit();

                    }
                });

                ((VideoViewHolder) holder).saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Save Video");
                        builder.setMessage("Save this Video File ?");
                        builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String path = videoFile[0].toString();
                                String fileName = videoFile[0].getName();
                                // The rebuilt File keeps the same path, so the copy reads the file
                                // bound to this row.
                                videoFile[0] = new File(path);
                                File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + Start_Activity.appName + File.separator + fileName);
                                // A same-named file in the Downloads folder is reported and left
                                // untouched.
                                if (destFile.exists()) {
                                    Toast toast = Toast.makeText(activity, "File Alrady Exits.", Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                                    toast.show();
                                } else {
                                    try {
                                        copyFile(videoFile[0], destFile, activity);
                                        Toast toast = Toast.makeText(activity, "Video Saved Successfully", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                                        toast.show();
                                        // Rebinding all rows hides the save button of the video
                                        // just copied.
                                        notifyDataSetChanged();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        Toast toast = Toast.makeText(activity, "Video Not Saved", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                                        toast.show();
                                    }

                                }
                                // the dialog closes in every case
                                dialog.cancel();
                            }
                        });
                        builder.setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                });
            }
        }


        /**
         * creates the parent folders and an empty destination, copies the bytes and asks the media
         * scanner to index the copy; any IO error reaches the caller, after both channels are
         * closed and the destination is deleted
         */
        public void copyFile(File sourceFile, File destFile, Activity activity) throws IOException {

            // The folders are created first so the new file and output stream can be opened inside
            // them.
            if (!destFile.getParentFile().exists())
                destFile.getParentFile().mkdirs();

            if (!destFile.exists()) {
                destFile.createNewFile();
            }

            FileChannel source = null;

            try {
                // If opening the source fails, the catch below still deletes the empty destination
                // made just above.
                source = new FileInputStream(sourceFile).getChannel();
                FileChannel destination = new FileOutputStream(destFile).getChannel();
                try {
                    // Copies into the destination from position 0 and requests sourceFile.length()
                    // bytes in one call, for example 10485760 bytes for a 10 MiB video.
                    destination.transferFrom(source, 0, sourceFile.length());

                    // let the media scanner pick up the copied file
                    Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanFileIntent.setData(Uri.fromFile(destFile));

                    activity.sendBroadcast(scanFileIntent);
                } finally {
                    // The destination closes before the outer catch deletes it. The source closes
                    // last in the outer finally.
                    destination.close();
                }

            } catch (IOException e) {
                // no empty or partial copy is left to count as saved
                destFile.delete();
                throw e;
            } finally {
                if (source != null) {
                    source.close();
                }
            }

        }

        @Override
        public int getItemCount() {
            // Counts this adapter's own list, set once in the constructor.
            return videos.size();
        }

    }


}
