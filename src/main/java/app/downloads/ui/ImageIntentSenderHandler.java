/*
 * Observes a LiveData of IntentSender and, for each non-null value, launches it from the
 * full-image activity so the system can show its own prompt.
 */
package app.downloads.ui;

import android.content.IntentSender;

import androidx.lifecycle.Observer;

import com.elbefen.fullscreenvideostatus.Download.Image_FullShowActivity;

 public class ImageIntentSenderHandler implements Observer<IntentSender> {
     public final Image_FullShowActivity activity;
     public ImageIntentSenderHandler(Image_FullShowActivity activity) { this.activity = activity; }

     @Override
     public void onChanged(IntentSender intentSender) {
         if (intentSender != null) {
             try {
                 // Request code 4147 is what the activity must match when the result returns. A
                 // failed send is only printed, so the user sees nothing.
                 activity.startIntentSenderForResult(intentSender, 4147, null, 0, 0, 0, null);
             } catch (IntentSender.SendIntentException ex) {
                 ex.printStackTrace();
             }
         }
     }
 }
