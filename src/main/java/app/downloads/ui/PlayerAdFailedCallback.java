package app.downloads.ui;

import android.view.View;

import com.elbefen.fullscreenvideostatus.Download.Player_DActivity;

 /**
  * On load failure, the placeholder card returns and the ad slot is hidden.
  */
 public class PlayerAdFailedCallback extends i.d.b.c.a.c {
     public final Player_DActivity activity;
     public PlayerAdFailedCallback(Player_DActivity activity){
         super();
         this.activity = activity;
     }

     @Override
     public void c(i.d.b.c.a.m_2 loadAdError) {

                activity.tempCard.setVisibility(View.VISIBLE);
                activity.adPlaceholder.setVisibility(View.GONE);

     }
 }
