package com.elbefen.fullscreenvideostatus;

import android.os.Looper;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.elbefen.fullscreenvideostatus.Activity.MyApplication;
import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;
import com.elbefen.fullscreenvideostatus.Common.AppOpenManagerNew;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsDebugTest {
    @Test
    public void dbg() {
        System.out.println("init=" + MyApplication.initialized + " state=" + ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        ActivityController<Start_Activity> home = Robolectric.buildActivity(Start_Activity.class).setup();
        System.out.println("init=" + MyApplication.initialized + " state=" + ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("loaded=" + AppOpenManagerNew.loadedAd);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new androidx.lifecycle.DefaultLifecycleObserver() {
            public void onStart(androidx.lifecycle.LifecycleOwner o) { System.out.println("observer onStart"); }
        });
    }
}
