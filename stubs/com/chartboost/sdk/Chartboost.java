// Stand-in for the Chartboost ad SDK, which no package registry serves.
// It never shows an ad, so there is never an ad view for the back key to close.
package com.chartboost.sdk;

public class Chartboost {
    public static boolean onBackPressed() {
        return false;
    }
}
