/*
 * Lists downloaded .mp4 and .gif files in a two-column grid. loadVideos queries MediaStore's
 * external files table for rows whose DATA path contains Splash_Activity.downloadPath, newest
 * first. It keeps files that still exist on disk and have one of those two endings, then installs
 * a new VideoAdapter on the grid. It runs once when the view is created, and again on resume
 * whenever another screen has set the static refreshNeeded flag. The resulting list and adapter
 * are kept in static fields.
 */
package app.downloads.ui;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.helpers.MediaItem;
import ads.nativead.util.NativeAdUtils;

import com.elbefen.fullscreenvideostatus.Activity.Splash_Activity;
import com.elbefen.fullscreenvideostatus.R;

import java.io.File;
import java.util.ArrayList;

public class MediaListFragment extends Fragment {

    public RecyclerView recyclerView;

    /**
     * Static, so another screen can set refreshNeeded to make onResume() reload the list the next
     * time it runs.
     */
    public static boolean refreshNeeded;
    /**
     * Rebuilt from scratch on every loadVideos call, and the static adapter wraps this same list.
     */
    public static ArrayList<MediaItem> files;

    public static VideoAdapter adapter;

    @Override
    public void onResume() {
        // The flag is cleared before reloading, so one request causes one reload.
        if (refreshNeeded) {
            refreshNeeded = false;
            loadVideos();
        }
        super.onResume();
    }

    public void loadVideos() {
        files = new ArrayList<>();

        Uri collection;
        // Column order matters because the loop below reads values by index, so index 1 is DATA,
        // the file path.
        String[] projection = new String[]{
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.DURATION,
                MediaStore.Files.FileColumns.DISPLAY_NAME
        };

        String selection = MediaStore.Files.FileColumns.DATA + " like ? ";
        // The pattern is "%<downloadPath>%", which matches the folder name anywhere in the path.
        // For example, "Status" becomes "%Status%".
        String selectionArgs[] = new String[]{NativeAdUtils.appendTwoAndBuild(NativeAdUtils.newBuilderWith("%"), Splash_Activity.downloadPath, "%")};

        // DESC puts the most recently modified files first.
        String sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " DESC";

        // The Files table of the "external" volume covers all file types, which is why the loop
        // filters by the name's ending.
        collection = MediaStore.Files.getContentUri("external");

        Cursor cursor = getContext().getContentResolver().query(collection, projection, selection, selectionArgs, sortOrder);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String _id = cursor.getString(0);
                String _data = cursor.getString(1);
                String _tittle = cursor.getString(2);
                long _size = cursor.getLong(3);
                String _date_modified = cursor.getString(4);
                long _duration = cursor.getLong(5);
                String _display_name = cursor.getString(6);

                // Rows whose file is no longer on disk are skipped.
                if (new File(_data).exists()) {
                    String path = _data;
                    File file = new File(path);

                    MediaItem mediaItem = new MediaItem();
                    mediaItem.id = _id;
                    mediaItem.name = file.getName();

                    String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    mediaItem.path = file.getAbsolutePath();
                    // String.endsWith is case-sensitive, so clip.mp4 is kept but clip.MP4 and
                    // clip.mkv are not.
                    if (file.getName().endsWith(".mp4") || file.getName().endsWith(".gif"))
                        files.add(mediaItem);
                }
            }
            // Closing the cursor releases the query's resources once every row has been read.
            cursor.close();
        }


        // An empty result still gets a new adapter, and its single empty_view row replaces the
        // grid's old contents.
        if (files != null) {
            adapter = new VideoAdapter(files, getContext());
            recyclerView.setAdapter(adapter);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dfragment, container, false);
        // recyclerView must be assigned before loadVideos runs, because loadVideos sets its
        // adapter.
        recyclerView = view.findViewById(R.id.videoImageRecyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        loadVideos();

        return view;
    }

}
