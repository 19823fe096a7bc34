// Stand-in for the ad service's banner view (not served here): it shows nothing and fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** No ad is requested: the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
