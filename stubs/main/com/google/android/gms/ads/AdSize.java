// Stand-in for the ad sizes: a smart banner spans the screen's width.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
