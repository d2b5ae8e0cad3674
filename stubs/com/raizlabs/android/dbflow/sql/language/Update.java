// Stand-in for the DBFlow library: a small working replacement written for this project; only the members the app calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.Arrays;

/**
 * UPDATE ... SET ... ; run with where(...).execute() or where(...).async().execute().
 */
public class Update<T> {

    private final Class<T> table;

    Update(Class<T> table) {
        this.table = table;
    }

    /**
     * Each operator becomes "column=?" in the SET list, its value bound (null binds NULL).
     */
    public Where<T> set(Operator<?>... values) {
        return new Where<>(table, "UPDATE ", Arrays.asList(values));
    }
}
