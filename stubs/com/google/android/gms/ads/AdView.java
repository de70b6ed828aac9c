// Stand-in for the Google Mobile Ads service, which no registry here serves: it fetches and shows no ad.
// The banner slot is an empty View; the layout gives it a colour so that it shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    /**
     * Unlike the real AdView, ignores the layout's adSize and adUnitId attributes.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
