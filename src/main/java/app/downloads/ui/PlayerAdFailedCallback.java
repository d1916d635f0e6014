/*
 * Restores the player screen's placeholder card and hides its ad slot when a Google native ad
 * request fails, undoing PlayerAdLoadedListener's visibility.
 */
package app.downloads.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.elbefen.fullscreenvideostatus.Download.Player_DActivity;

 public class PlayerAdFailedCallback extends AdListener {
     public final Player_DActivity activity;
     public PlayerAdFailedCallback(Player_DActivity activity){
         super();
         this.activity = activity;
     }

     @Override
     public void onAdFailedToLoad(LoadAdError loadAdError) {

                // The card shows in place of the slot, which is set GONE so the layout collapses
                // around it.
                activity.tempCard.setVisibility(View.VISIBLE);
                activity.adPlaceholder.setVisibility(View.GONE);

     }
 }
