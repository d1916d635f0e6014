package app.downloads.ui;

import com.elbefen.fullscreenvideostatus.Download.Player_DActivity;

/**
 * Receives a() callbacks with an event object and ignores every one.
 */
public class PlayerAdListener implements i.d.b.c.a.y.c {
    public final Player_DActivity activity;
    public PlayerAdListener(Player_DActivity activity){
        this.activity = activity;
    }
    @Override
    public void a(i.d.b.c.a.y.b adEvent) {

    }
}
