// Stand-in for the DBFlow library: a small working replacement written for this project; only the members the app calls.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Entry point: init loads the generated holder by name; the lookups find adapters and databases.
 */
public final class FlowManager {

    private static final String HOLDER_CLASS = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static volatile Context context;
    private static volatile DatabaseHolder holder;

    private FlowManager() {
    }

    /**
     * Keeps the context and builds a new registry; calling it again replaces the previous one.
     */
    public static synchronized void init(FlowConfig config) {
        try {
            Class<?> holderClass = Class.forName(HOLDER_CLASS);
            DatabaseHolder newHolder = (DatabaseHolder) holderClass.getDeclaredConstructor().newInstance();
            context = config.getContext();
            holder = newHolder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load " + HOLDER_CLASS, e);
        }
    }

    public static Context getContext() {
        Context current = context;
        if (current == null) {
            throw new IllegalStateException("FlowManager.init(FlowConfig) has not been called");
        }
        return current;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<?> adapter = getHolder().getModelAdapter(modelClass);
        if (adapter == null) {
            throw new IllegalArgumentException("No table adapter for " + modelClass.getName()
                    + ": it is not a table of any registered database");
        }
        return (ModelAdapter<T>) adapter;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = getHolder().getDatabase(databaseClass);
        if (definition == null) {
            throw new IllegalArgumentException("No database registered for " + databaseClass.getName());
        }
        return definition;
    }

    private static DatabaseHolder getHolder() {
        DatabaseHolder current = holder;
        if (current == null) {
            throw new IllegalStateException("FlowManager.init(FlowConfig) has not been called");
        }
        return current;
    }
}
