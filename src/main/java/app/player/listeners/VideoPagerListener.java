/*
 * Page-change listener holding the activity; its three callbacks have empty bodies, so page
 * selection, scrolling and scroll-state changes trigger nothing here.
 */
package app.player.listeners;

import androidx.viewpager.widget.ViewPager;

import com.elbefen.fullscreenvideostatus.Video.Video_MainActivity;

public class VideoPagerListener implements ViewPager.OnPageChangeListener {
    public final Video_MainActivity activity;

    public VideoPagerListener(Video_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int value) {
    }

    @Override
    public void onPageScrollStateChanged(int value) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
