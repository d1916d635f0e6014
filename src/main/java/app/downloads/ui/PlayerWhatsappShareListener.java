/*
 * Handles the player's WhatsApp button. It checks that the com.whatsapp package is installed and
 * acts only when activityVar is 3. If the video already exists in Downloads/<app name>, it shares
 * right away. Otherwise a dialog that cannot be cancelled offers to save a copy there first, then
 * shares. Without WhatsApp a toast is shown.
 */
package app.downloads.ui;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ads.nativead.util.NativeAdUtils;
import app.ads.helpers.MediaItem;
import com.elbefen.fullscreenvideostatus.Download.Player_DActivity;
import com.elbefen.fullscreenvideostatus.R;

import java.io.File;
import java.io.IOException;

 public class PlayerWhatsappShareListener implements View.OnClickListener {
     public final Player_DActivity activity;
     public final MediaItem video;
     public PlayerWhatsappShareListener(Player_DActivity activity, MediaItem video) {
         this.activity = activity;
         this.video = video;
     }

     /**
      * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
      * exception becomes false.
      */
     private boolean isAppInstalled(String packageName) {
         try {
             activity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
             return true;
         } catch (PackageManager.NameNotFoundException e) {
             return false;
         }
     }

     @Override
     public void onClick(View v) {
         activity.wpButton.startAnimation(activity.bounceAnimation);
         if(isAppInstalled("com.whatsapp")){
             // For any other activityVar value an installed WhatsApp leads to nothing, with no
             // toast or dialog.
             if(activity.activityVar == 3){
                 // The folder is the public Downloads directory plus the app_name string, for
                 // example Downloads/<app name>. It is created when absent, and the result of
                 // mkdirs is not checked before the copy.
                 String folderPath = Environment.getExternalStoragePublicDirectory(
                         Environment.DIRECTORY_DOWNLOADS)+"/"+activity.getString(R.string.app_name);
                 File file = new File(folderPath);
                 if (!file.exists()) {
                     file.mkdirs();
                 }
                 // The destination is folderPath plus "/" plus video.name, so the match is by file
                 // name alone.
                 File destFile = new File(NativeAdUtils.newBuilderWithPair(folderPath, "/").append(video.name).toString());
                 File sourceFile = new File(video.path);
                 // shareToWhatsApp gets video.path, the source file, not the saved copy in
                 // Downloads.
                 if (destFile.exists()) {
                     activity.shareToWhatsApp(video.path);
                 } else {
                     // alert dialog
                     AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                     alertDialogBuilder.setTitle("Video Save !!!");
                     alertDialogBuilder.setMessage("Save this Video File ?");
                     // With cancelling off, back or an outside tap cannot close the dialog, so the
                     // user must pick Save or Cancle.
                     alertDialogBuilder.setCancelable(false);
                     alertDialogBuilder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                         @Override public void onClick(DialogInterface dialog, int which) {
                             try {
                                 // A failed copy shows a failure toast and shares nothing.
                                 activity.copyFile(sourceFile,destFile);
                             } catch (IOException ioException) {
                                 ioException.printStackTrace();
                                 // The early return means a failed copy shares nothing.
                                 Toast.makeText(activity, "Video save failed...!", Toast.LENGTH_SHORT).show();
                                 return;
                             }
                             Toast.makeText(activity, "Video save sucessfully...!", Toast.LENGTH_SHORT).show();
                             // Sharing still uses the original path, even though the copy has just
                             // been saved.
                             activity.shareToWhatsApp(video.path);
                         }
                     });
                     alertDialogBuilder.setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
                         @Override
                         public void onClick(DialogInterface dialog,int which) {
                             // Cancel closes the dialog without saving or sharing.
                             dialog.cancel();
                         }
                     });
                     AlertDialog alertDialog = alertDialogBuilder.create();
                     alertDialog.show();
                 }
             }
         }

         else{
             // This toast is shown only when the package lookup fails, whatever activityVar is.
             Toast.makeText(activity, "Whatsapp Not Installed..!", Toast.LENGTH_SHORT).show();
         }
     }
 }
