// Stand-in for the DBFlow library: a small working replacement written for this project; only the members the app calls.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

/**
 * Settings handed to FlowManager.init: only the application context.
 */
public final class FlowConfig {

    private final Context context;

    private FlowConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public static final class Builder {

        private final Context context;

        public Builder(Context context) {
            Context app = context.getApplicationContext();
            this.context = app != null ? app : context;
        }

        public FlowConfig build() {
            return new FlowConfig(context);
        }
    }
}
