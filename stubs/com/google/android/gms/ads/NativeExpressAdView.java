// Stand-in for the Google Mobile Ads service, which no registry here serves: it fetches and shows no ad.
// The native slot is an empty View; the layout gives it a colour so that it shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Options are dropped; the real view applies them to video ads.
     */
    public void setVideoOptions(VideoOptions options) {
    }

    public void destroy() {
    }
}
