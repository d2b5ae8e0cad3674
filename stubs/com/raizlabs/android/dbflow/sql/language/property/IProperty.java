// Stand-in for the DBFlow library: a small working replacement written for this project; only the members the app calls.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column usable in queries, e.g. in orderBy.
 */
public interface IProperty {

    /**
     * The column name as it goes into SQL, in backticks.
     */
    String getQuery();
}
