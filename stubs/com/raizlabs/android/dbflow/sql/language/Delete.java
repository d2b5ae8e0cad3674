// Stand-in for the DBFlow library: a small working replacement written for this project; only the members the app calls.
package com.raizlabs.android.dbflow.sql.language;

/**
 * DELETE FROM ... ; run with where(...).execute().
 */
public class Delete {

    Delete() {
    }

    public <T> Where<T> from(Class<T> table) {
        return new Where<>(table, "DELETE FROM ", null);
    }
}
