// Stand-in for the DBFlow library: a small working replacement written for this project; only the members the app calls.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry filled by the generated database definitions: databases by their associated class and
 * table adapters by their model class.
 */
public class DatabaseHolder {

    private final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    private final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    void putDatabase(Class<?> databaseClass, DatabaseDefinition definition) {
        databases.put(databaseClass, definition);
    }

    void putModelAdapter(ModelAdapter<?> adapter) {
        adapters.put(adapter.getModelClass(), adapter);
    }

    DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return databases.get(databaseClass);
    }

    ModelAdapter<?> getModelAdapter(Class<?> modelClass) {
        return adapters.get(modelClass);
    }
}
