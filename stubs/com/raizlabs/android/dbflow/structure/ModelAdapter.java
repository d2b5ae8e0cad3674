// Stand-in for the DBFlow library: a small working replacement written for this project; only the members the app calls.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * Table adapter of one model class. The generated *_Table classes give the SQL and the binding;
 * the writes themselves go through the adapter's ModelSaver.
 */
public abstract class ModelAdapter<T> {

    private final DatabaseDefinition databaseDefinition;
    private ModelSaver<T> modelSaver;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<T> getModelClass();
    public abstract T newInstance();
    public abstract Property getProperty(String columnName);
    public abstract void updateAutoIncrement(T model, Number id);
    public abstract Number getAutoIncrementingId(T model);
    public abstract String getAutoIncrementingColumnName();
    public abstract String getCompiledStatementQuery();
    /**
     * Abstract in this stub, so each table adapter must supply its own saver; in DBFlow's
     * ModelAdapter this method has a default that returns a plain ModelSaver.
     */
    public abstract ModelSaver<T> createSingleModelSaver();
    public abstract String getCreationQuery();
    public abstract String getDeleteStatementQuery();
    public abstract String getInsertStatementQuery();
    public abstract String getTableName();
    public abstract String getUpdateStatementQuery();
    public abstract IProperty[] getAllColumnProperties();
    public abstract void bindToInsertValues(ContentValues values, T model);
    public abstract void bindToContentValues(ContentValues values, T model);
    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int start);
    public abstract void bindToStatement(DatabaseStatement statement, T model);
    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);
    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);
    public abstract void loadFromCursor(FlowCursor cursor, T model);
    public abstract boolean exists(T model, DatabaseWrapper wrapper);
    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    /**
     * The saver from createSingleModelSaver(), made once and tied to this adapter.
     */
    public synchronized ModelSaver<T> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.setModelAdapter(this);
        }
        return modelSaver;
    }

    public boolean save(T model) {
        return getModelSaver().save(model, writable());
    }

    public boolean delete(T model) {
        return getModelSaver().delete(model, writable());
    }

    private DatabaseWrapper writable() {
        return databaseDefinition.getWritableDatabase();
    }
}
