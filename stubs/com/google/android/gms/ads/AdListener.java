// Stand-in for the Google Mobile Ads service, which no registry here serves: it fetches and shows no ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
