// Stand-in for the DBFlow library: a small working replacement written for this project; only the members the app calls.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Base of the table models: save and delete go through the model's table adapter.
 */
public class BaseModel {

    /**
     * Updates the row when it exists, inserts it otherwise; false when nothing was written.
     */
    public boolean save() {
        return adapter().save(this);
    }

    /**
     * Deletes the row by primary key; false when no row was deleted.
     */
    public boolean delete() {
        return adapter().delete(this);
    }

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseModel> adapter() {
        return FlowManager.getModelAdapter((Class<BaseModel>) getClass());
    }
}
