// Stand-in for the Google Mobile Ads library: a small working replacement written for this
// project; there is no ad network here, so no ad ever loads. Only the members the app calls.
package com.google.android.gms.ads;

/**
 * The settings of one ad request.
 */
public class AdRequest {
    /** The request was fine but no ad was available to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final boolean childDirected;

    private AdRequest(boolean childDirected) {
        this.childDirected = childDirected;
    }

    public static class Builder {
        private boolean childDirected;

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(childDirected);
        }
    }
}
