/*
 * Click handler for the player screen's delete button. It pauses playback and asks for
 * confirmation. On Yes, Android R and later hand the item to VideoDeleteViewModel.deleteVideo.
 * Older versions delete the file directly, mark MediaListFragment for refresh, notify its adapter
 * and close the player.
 */
package app.downloads.ui;

import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ads.helpers.MediaItem;
import app.ads.helpers.VideoDeleteViewModel;
import com.elbefen.fullscreenvideostatus.Download.Player_DActivity;

import java.io.File;

 public class PlayerDeleteListener implements View.OnClickListener {
     public final Player_DActivity activity;
     /**
      * Index into activity.videos; it is used only on Android R and later.
      */
     public final int position;
     /**
      * Its path is what the pre-R branch deletes.
      */
     public final MediaItem video;
     public PlayerDeleteListener(Player_DActivity activity, int position, MediaItem video) {
         this.activity = activity;
         this.position = position;
         this.video = video;
     }
     @Override
     public void onClick(View v) {
         // Playback is paused before the dialog opens, and neither button resumes it.
         activity.deleteButton.startAnimation(activity.bounceAnimation);
         activity.pauseVideo();
         AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
         alertDialogBuilder.setMessage("Are you sure to delete this Video?");
         alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
             @Override
             public void onClick(DialogInterface dialog,int which) {
                 // On R and later this branch shows no toast and does not finish, so the screen
                 // stays open and any follow-up is left to VideoDeleteViewModel.
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                     VideoDeleteViewModel.deleteVideo(activity.videos.get(position));
                 } else {
                     // A file that cannot be deleted shows a failure toast and keeps the screen
                     // open. Otherwise the refresh flag, adapter update, toast and finish follow.
                     if (!new File(video.path).delete()) {
                         Toast.makeText(activity, "Delete Failed", Toast.LENGTH_SHORT).show();
                         return;
                     }
                     // Set only after a successful delete, together with the adapter notify, so a
                     // failed delete leaves the list untouched.
                     MediaListFragment.refreshNeeded = true;
                     MediaListFragment.adapter.notifyDataSetChanged();
                     Toast.makeText(activity, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                     activity.finish();
                 }
             }
         });
         alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
             // No only dismisses the dialog; the video stays paused.
             @Override  public void onClick(DialogInterface dialog,int which) { dialog.dismiss(); } });
         AlertDialog alertDialog = alertDialogBuilder.create();
         alertDialog.show();
     }
 }
