// Stand-in for the DBFlow library: a small working replacement written for this project; only the members the app calls.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * A typed column of a table.
 */
public class Property<T> implements IProperty {

    private final String columnName;

    /**
     * The table class is not kept: the table of a query comes from its from(Class).
     */
    public Property(Class<?> table, String columnName) {
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getQuery() {
        return columnName;
    }

    /**
     * "column = value", with the value bound as a parameter.
     */
    public Operator<T> eq(T value) {
        return new Operator<>(columnName, value);
    }

    @Override
    public String toString() {
        return columnName;
    }
}
