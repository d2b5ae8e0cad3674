// Stand-in for the Google Mobile Ads library: a small working replacement written for this
// project; there is no ad network here, so no ad ever loads. Only the members the app calls.
package com.google.android.gms.ads;

/**
 * The size of a banner ad.
 */
public final class AdSize {
    /** Full screen width, height chosen by the screen height. */
    public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER");

    private final String name;

    private AdSize(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
