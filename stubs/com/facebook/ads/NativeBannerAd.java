// Stand-in: Facebook Audience Network NativeBannerAd under its real name; see NativeAdBase.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView adIconView, List<View> clickableViews) {
        // The first view is ignored in this stub.
        register(null, adIconView, clickableViews);
    }
}
