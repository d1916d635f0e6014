// Stand-in: ExoPlayer Player under its shortened name e1; a is Player.EventListener whose real callbacks hand on to the short names the app overrides.
package i.d.b.b;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface e1 extends Player {

    interface a extends Player.EventListener {
        @Override default void onIsLoadingChanged(boolean isLoading) { v(isLoading); }
        @Override default void onIsPlayingChanged(boolean isPlaying) { U(isPlaying); }
        @Override @Deprecated default void onLoadingChanged(boolean isLoading) { i(isLoading); }
        @Override default void onMediaItemTransition(MediaItem mediaItem, int reason) { w(mediaItem == null ? null : new s0(mediaItem), reason); }
        @Override default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) { E(playWhenReady, reason); }
        @Override default void onPlaybackParametersChanged(PlaybackParameters parameters) { M(new b1(parameters)); }
        @Override default void onPlaybackStateChanged(int state) { D(state); }
        @Override default void onPlaybackSuppressionReasonChanged(int reason) { f(reason); }
        @Override default void onPlayerError(ExoPlaybackException error) { t(new k0(error)); }
        @Override @Deprecated default void onPlayerStateChanged(boolean playWhenReady, int state) { h(playWhenReady, state); }
        @Override @Deprecated default void onPositionDiscontinuity(int reason) { m(reason); }
        @Override default void onRepeatModeChanged(int repeatMode) { s(repeatMode); }
        @Override @Deprecated default void onSeekProcessed() { c(); }
        @Override default void onShuffleModeEnabledChanged(boolean enabled) { K(enabled); }
        @Override default void onTimelineChanged(Timeline timeline, int reason) { z(new p1(timeline), reason); }
        @Override @Deprecated default void onTimelineChanged(Timeline timeline, Object manifest, int reason) { o(new p1(timeline), manifest, reason); }
        @Override default void onTracksChanged(TrackGroupArray groups, TrackSelectionArray selections) { H(new i.d.b.b.b2.k0(groups), new i.d.b.b.d2.k_2(selections)); }

        // Short names; like the real defaults they do nothing unless overridden.
        default void v(boolean isLoading) {}
        default void U(boolean isPlaying) {}
        @Deprecated default void i(boolean isLoading) {}
        default void w(s0 mediaItem, int reason) {}
        default void E(boolean playWhenReady, int reason) {}
        default void M(b1 parameters) {}
        default void D(int state) {}
        default void f(int reason) {}
        default void t(k0 error) {}
        @Deprecated default void h(boolean playWhenReady, int state) {}
        default void m(int reason) {}
        default void s(int repeatMode) {}
        @Deprecated default void c() {}
        default void K(boolean enabled) {}
        default void z(p1 timeline, int reason) {}
        @Deprecated default void o(p1 timeline, Object manifest, int reason) {}
        default void H(i.d.b.b.b2.k0 groups, i.d.b.b.d2.k_2 selections) {}
    }
}
