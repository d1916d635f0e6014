/*
 * Deletes a downloaded video through MediaStore, using the static Start_Activity.instance as its
 * context. deleteVideo resolves the path with getVideoUri and deletes that row. On success it
 * finishes the Player_DActivity instance and sets MediaListFragment.refreshNeeded. When the system
 * needs consent, it keeps the item in pendingVideo and posts an IntentSender to
 * intentSenderLiveData. All LiveData fields are static, and each constructor call replaces them,
 * so observers must attach to the newest ones.
 */
package app.ads.helpers;

import android.app.Application;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.downloads.ui.MediaListFragment;

import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;
import com.elbefen.fullscreenvideostatus.Download.Player_DActivity;

import java.io.File;

/**
 * Deletes a video through MediaStore. When the system refuses with a
 * RecoverableSecurityException, it publishes an IntentSender so the UI can ask the user for
 * consent. Any other refusal, or a delete that matches no row, shows a failure toast.
 */
public final class VideoDeleteViewModel extends AndroidViewModel {
    /**
     * Shared by every instance. liveData points to this same object under its LiveData type.
     */
    public static MutableLiveData<IntentSender> intentSenderLiveData;
    /**
     * Assigned only in the consent branch of deleteVideo, just before the sender is posted, and
     * never reset in this class.
     */
    public static MediaItem pendingVideo;
    public static MutableLiveData statusLiveData;
    public static LiveData<IntentSender> liveData;

    /**
     * Must run before deleteVideo can post a sender; until then intentSenderLiveData is null.
     */
    public VideoDeleteViewModel(Application application) {
        super(application);
        statusLiveData = new MutableLiveData();
        MutableLiveData<IntentSender> data = new MutableLiveData<>();
        intentSenderLiveData = data;
        liveData = data;
    }

    /**
     * Needs Start_Activity.instance to be set, and on success also Player_DActivity.instance,
     * which is finished.
     */
    public static void deleteVideo(MediaItem video) {
        try {
            File file = new File(video.path);
            // Can insert a MediaStore row for an existing file with no entry, or return null when
            // the file is gone.
            Uri data = getVideoUri(Start_Activity.instance, file);
            int deletedRows = 0;
            if (data != null) {
                // Besides the Uri, the selection requires _id to equal video.id, so a row with
                // another id counts as nothing deleted.
                deletedRows = Start_Activity.instance.getContentResolver().delete(data, "_id = ?", new String[]{String.valueOf(video.id)});
            }
            // Zero means either no Uri or no matching row, and both end with only the failure
            // toast.
            if (deletedRows == 0) {
                Toast.makeText(Start_Activity.instance, "Delete Failed...!", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(Start_Activity.instance, "Delete Sucessfully...!", Toast.LENGTH_SHORT).show();
            // Runs only after a row was removed, so the player closes and the list is flagged only
            // on a real delete.
            Player_DActivity.instance.finish();
            MediaListFragment.refreshNeeded = true;
        } catch (SecurityException e) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                e.printStackTrace();
            }
            // On versions below Q the exception is kept but is turned to null in the next step, so
            // every refusal there ends in the failure toast. From Q on, a plain SecurityException
            // becomes null here, while a RecoverableSecurityException passes through.
            SecurityException securityException;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || (e instanceof RecoverableSecurityException)) {
                securityException = e;
            } else {
                securityException = null;
            }
            RecoverableSecurityException recoverableSecurityException;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Safe as a cast only because from Q on securityException is null or already
                // recoverable.
                recoverableSecurityException = (RecoverableSecurityException) securityException;
            } else {
                recoverableSecurityException = null;
            }
            // Without a RecoverableSecurityException there is no consent to ask for.
            if (recoverableSecurityException == null) {
                e.printStackTrace();
                Toast.makeText(Start_Activity.instance, "Delete Failed...!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Ask the user for permission to delete through the system intent
            pendingVideo = video;
            RemoteAction userAction;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                userAction = recoverableSecurityException.getUserAction();
            } else {
                userAction = null;
            }
            PendingIntent actionIntent = null;
            // Always true here, since this branch runs only from Q on, which is above O.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                actionIntent = userAction.getActionIntent();
            }
            IntentSender intentSender = actionIntent.getIntentSender();
            // Needs the main thread, as do the Toast calls, so deleteVideo must run on it.
            intentSenderLiveData.setValue(intentSender);
        }
    }

    /**
     * Looks up the video row whose _data equals the absolute path and appends its _id to the video
     * collection Uri. With no match, it inserts a row when the file exists, or returns null when
     * it does not. Any cursor returned is closed before returning.
     */
    public static Uri getVideoUri(Context context, File file) {
        String absolutePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            // An _id of 42 yields EXTERNAL_CONTENT_URI plus "/42".
            int rowId = cursor.getInt(cursor.getColumnIndex("_id"));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "" + rowId);
        } else if (file.exists()) {
            if (cursor != null) cursor.close();
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", absolutePath);
            return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
        } else {
            if (cursor != null) cursor.close();
            return null;
        }
    }

    /**
     * Nothing to release, since the static fields are not owned by this instance.
     */
    @Override
    public void onCleared() {
    }
}
