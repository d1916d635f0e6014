/*
 * Shows a two-column grid of .jpg and .png files under Splash_Activity.downloadPath, newest first,
 * found through the MediaStore files table. onCreateView sets up the RecyclerView and loads once.
 * onResume reloads only when the static refreshPending flag is true, and clears it. Each load
 * builds a new ImageAdapter, stores it in the static sharedAdapter and sets it on the grid.
 * Loading uses DownloadScreen_Activity.instance for both the query and the adapter, so that
 * instance must be set before the view is created.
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
import com.elbefen.fullscreenvideostatus.Activity.Splash_Activity;
import com.elbefen.fullscreenvideostatus.Download.DownloadScreen_Activity;
import com.elbefen.fullscreenvideostatus.R;

import java.io.File;
import java.util.ArrayList;

public class VideoListFragment extends Fragment {

    /**
     * Replaced on every load, so outside holders of an older reference keep a stale adapter.
     */
    public static ImageAdapter sharedAdapter;
    public RecyclerView recyclerView;
    public ArrayList<MediaItem> imageList;

    /**
     * A one-shot flag, consumed by the next onResume.
     */
    public static boolean refreshPending = false;

    @Override
    public void onResume() {
        // It is cleared before loading, so a request made during the reload waits for the
        // following resume.
        if (refreshPending) {
            refreshPending = false;
            loadImages();
        }
        super.onResume();
    }

    /**
     * Needs recyclerView to be set already, so it must not run before onCreateView.
     */
    public void loadImages() {
        imageList = new ArrayList<>();

        Uri uri;
        Cursor cursor;

        // The external files collection spans every media type, and the path filter and file
        // extension narrow it below.
        uri = MediaStore.Files.getContentUri("external");

        String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";

        // The order of this array fixes the column indexes 0 to 6 read in the loop.
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.DISPLAY_NAME};
        // Matches any path containing Splash_Activity.downloadPath anywhere, newest modification first. A
        // null cursor leaves the list empty.
        cursor = DownloadScreen_Activity.instance.getContentResolver().query(uri, projection, MediaStore.Files.FileColumns.DATA + " like ? ", new String[]{"%" + Splash_Activity.downloadPath + "%"}, sortOrder);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                String data = cursor.getString(1);
                String title = cursor.getString(2);
                Long size = cursor.getLong(3);
                String date_modify = cursor.getString(4);
                long duretion = cursor.getLong(5);
                String video_name = cursor.getString(6);

                // Rows whose file is gone from disk are skipped, so stale MediaStore entries never
                // reach the grid.
                if ((new File(data).exists())) {
                    File file = new File(data);
                    MediaItem item = new MediaItem();
                    item.id = id;
                    item.name = file.getName();
                    String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                    MimeTypeMap mime = MimeTypeMap.getSingleton();
                    String type = mime.getMimeTypeFromExtension(extension);
                    item.path = file.getAbsolutePath();
                    // The suffix test is case-sensitive: photo.jpg and shot.png pass, but
                    // photo.JPG and photo.jpeg are left out.
                    if(file.getName().endsWith(".jpg") || file.getName().endsWith(".png")) {
                        imageList.add(item);
                    }
                }

            }
            // Closed only inside the null check, since a null cursor has nothing to release.
            cursor.close();
        }
        // imageList was assigned at the top of this method, so this branch always runs, even with
        // an empty list.
        if (imageList != null) {
            sharedAdapter = new ImageAdapter(imageList, DownloadScreen_Activity.instance);
            recyclerView.setAdapter(sharedAdapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dfragment, container, false);

        recyclerView = view.findViewById(R.id.videoImageRecyclerView);
        // Span count 2 lays the items out in two columns.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);

        loadImages();

        return view;
    }
}
