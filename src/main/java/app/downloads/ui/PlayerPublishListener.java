/*
 * Copies the current video into a publish folder when the player's publish button is clicked. The
 * copy needs both read and write permission; without them it only asks for permission. The target
 * is the app's external files directory, or a "ve" folder on shared storage. A file of the same
 * name already there counts as published.
 */
package app.downloads.ui;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import ads.nativead.util.NativeAdUtils;
import app.ads.helpers.MediaItem;
import com.elbefen.fullscreenvideostatus.Download.Player_DActivity;

import java.io.File;
import java.io.IOException;

 public class PlayerPublishListener implements View.OnClickListener {
     public final Player_DActivity activity;
     public final MediaItem video;
     public PlayerPublishListener(Player_DActivity activity, MediaItem video) {
         this.activity = activity;
         this.video = video;
     }


     @Override
     public void onClick(View v) {
         // Both checks must pass. If either fails, control falls through to requestPermission, and
         // nothing is copied on that click.
         if (activity.permissionHelper.checkWritePermission() && activity.permissionHelper.checkReadPermission()) {
             Context context = activity;
             File file;
             // fall back to a folder on shared storage when the app's external files dir is unavailable
             if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                     || (file = context.getExternalFilesDir("/")) == null || !file.isDirectory()) {
                 file = new File(Environment.getExternalStorageDirectory(),"ve");
             }

             // getExternalFilesDir("/") resolves to the root of the app's own external files
             // directory, so published files sit directly in it.
             String folderPath = file.getPath();
             // The path is folderPath, then "/", then video.name, so a video named a.mp4 lands at
             // folderPath/a.mp4.
             File destFile = new File(NativeAdUtils.newBuilderWithPair(folderPath, "/").append(video.name).toString());
             File sourceFile = new File(video.path);
             // Only the name is compared, so a different video with the same file name is reported
             // as already published.
             if (destFile.exists()) {
                 Toast.makeText(activity, "Video Already Published", Toast.LENGTH_SHORT).show();
             } else {
                 try {
                     // An IOException from copyFile is caught, and only the failure toast is
                     // shown.
                     activity.copyFile(sourceFile,destFile);
                     Toast.makeText(activity, "Video Published sucessfully...!", Toast.LENGTH_SHORT).show();

                 } catch (IOException ioException) {
                     ioException.printStackTrace();
                     Toast.makeText(activity, "Video Publish failed...!", Toast.LENGTH_SHORT).show();
                 }
             }
             // Returning here keeps the permission request from running after a copy attempt.
             return;
         }
         activity.permissionHelper.requestPermission();
     }
 }
