// Stand-in for the Google Mobile Ads service, which no registry here serves: it fetches and shows no ad.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        /**
         * Ignores the flag; the real builder keeps it.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
