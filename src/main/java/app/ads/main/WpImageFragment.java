/*
 * Shows the images from the WhatsApp .Statuses folder on external storage as a two-column grid in
 * shuffled order. The user can open one full screen or copy it into Downloads/<appName>.
 * onCreateView scans the folder once and builds ImageAdapter. onResume only re-notifies the
 * adapter, so each row rechecks whether its file has been saved. A file counts as saved when a
 * file of the same name exists in that Downloads folder. The adapter keeps its list in a static
 * field, so the newest adapter's list serves every instance.
 */
package app.ads.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.WP.Image_FullWPActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;

public class WpImageFragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Replaced by the scan in onCreateView. The adapter then holds this same list object.
     */
    public ArrayList<File> statusImages = new ArrayList<>();
    public ImageAdapter adapter;
    public TextView emptyTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wp_image_video_fragmnet, container, false);
        emptyTextView = view.findViewById(R.id.tv_no);
        recyclerView = view.findViewById(R.id.pv_recyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // The path is built from the external storage root. listFiles returns null when the folder
        // is missing or unreadable, which leaves the list empty and shows the empty message.
        String statusPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses";
        File statusDir = new File(statusPath);
        ArrayList<File> list = new ArrayList<>();
        File[] files = statusDir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only the six listed extension spellings pass, so a name such as photo.Jpg is
                // skipped. The contains check keeps at most one entry per File.
                if ((file.getName().endsWith(".jpg") || file.getName().endsWith(".JPG") || file.getName().endsWith(".png") || file.getName().endsWith(".PNG") || file.getName().endsWith(".jpeg") || file.getName().endsWith(".JPEG")) && !list.contains(file)) {
                    list.add(file);
                }
            }
        }
        statusImages = list;
        // Shuffling changes the order on every view creation. The position sent on click is only
        // meaningful against this shuffled list.
        Collections.shuffle(statusImages);
        // With no images, no adapter is set, so the null check in onResume skips the refresh.
        if (statusImages.isEmpty()) {
            emptyTextView.setVisibility(View.VISIBLE);
            emptyTextView.setText("No Image !");

        } else {
            adapter = new ImageAdapter(statusImages, getActivity());
            recyclerView.setAdapter(adapter);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Rebinding reruns the per-row Downloads check. A file saved while the fragment was
            // paused loses its save button.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    /**
     * Static nested adapter. Because images is static, constructing a new adapter replaces the
     * list seen by every existing instance.
     */
    public static class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Activity activity;
        public static ArrayList<File> images;

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbnail;
            public ImageView saveButton;
            public TextView nameText;

            public ImageViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.thumbnail);
                saveButton = itemView.findViewById(R.id.save);
                nameText = itemView.findViewById(R.id.name);
            }


        }

        public ImageAdapter(ArrayList<File> images, FragmentActivity activity) {
            ImageAdapter.images = images;
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(LayoutInflater.from(activity).inflate(R.layout.iwp_pic, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof ImageViewHolder) {
                final File file = images.get(position);
                final String name = images.get(position).getName();
                final File[] sourceFile = {new File(images.get(position).getPath())};
                // Whether Downloads/<appName>/<name> exists decides the save button: GONE when
                // already saved, VISIBLE otherwise.
                File savedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + Start_Activity.appName, images.get(position).getName());
                if (savedFile.exists()) {
                    ((ImageViewHolder) holder).saveButton.setVisibility(View.GONE);
                } else {
                    ((ImageViewHolder) holder).saveButton.setVisibility(View.VISIBLE);

                }
                ((ImageViewHolder) holder).nameText.setText(name);

                // Glide loads the thumbnail straight from the file's absolute path.
                Glide.with(activity).load(file.getAbsolutePath()).into(((ImageViewHolder) holder).thumbnail);
                ((ImageViewHolder) holder).thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets the static sourceMode to 1 before launching. The intent carries the
                        // file path as Pic and the bind-time list index as pos.
                        Image_FullWPActivity.sourceMode = 1;

                        Intent intent = new Intent(activity, Image_FullWPActivity.class);
                        intent.putExtra("Pic", images.get(position).getPath());
                        intent.putExtra("pos", position);
                        activity.startActivity(intent);
                    }
                });
                ((ImageViewHolder) holder).saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Save Image");
                        builder.setMessage("Save this Image File ?");
                        builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String path = sourceFile[0].toString();
                                String fileName = sourceFile[0].getName();
                                sourceFile[0] = new File(path);
                                // The destination is the same folder and name the bind step
                                // checked, so an existing copy is reported rather than
                                // overwritten.
                                File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + Start_Activity.appName + File.separator + fileName);
                                if (destFile.exists()) {
                                    Toast.makeText(activity, "Image Alrady Exits.", Toast.LENGTH_SHORT).show();

                                } else {
                                    try {
                                        // the copy reads from the file captured at bind time, not
                                        // from the rebuilt sourceFile[0]
                                        copyFile(file, destFile, activity);
                                        Toast.makeText(activity, "Image Saved Successfully", Toast.LENGTH_SHORT).show();
                                        // Rebinding all rows hides the save button of the file
                                        // just copied.
                                        notifyDataSetChanged();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        Toast.makeText(activity, "Image Not Saved", Toast.LENGTH_SHORT).show();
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
            // The folders are created first so createNewFile and FileOutputStream can open a file
            // inside them.
            if (!destFile.getParentFile().exists())
                destFile.getParentFile().mkdirs();

            if (!destFile.exists()) {
                destFile.createNewFile();
            }

            FileChannel source = null;

            try {
                // The source channel is opened before the destination. A failure here still
                // reaches the catch that deletes the empty destination.
                source = new FileInputStream(sourceFile).getChannel();
                FileChannel destination = new FileOutputStream(destFile).getChannel();
                try {
                    // Copies into the destination from position 0 and requests sourceFile.length()
                    // bytes in one call, for example 524288 bytes for a 512 KiB image.
                    destination.transferFrom(source, 0, sourceFile.length());

                    // let the media scanner pick up the copied file
                    Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scanFileIntent.setData(Uri.fromFile(destFile));

                    activity.sendBroadcast(scanFileIntent);
                } finally {
                    // The inner finally closes the destination before the outer catch deletes the
                    // file. The source is closed last in the outer finally.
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
            // Counts the static list, so the count follows whichever adapter last set it.
            return images.size();
        }
    }


}
