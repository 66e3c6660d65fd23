// Stand-in for the Google Mobile Ads listener, which no package registry serves.
// The stand-in ad views never call it, since they never have an ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
