// Stand-in: Facebook Audience Network AdOptionsView under its real name; a plain LinearLayout with an "AdChoices" label.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        // Just a label here; the SDK's AdChoices view reacts to taps.
        TextView label = new TextView(context);
        label.setText("AdChoices");
        addView(label);
    }
}
