// Stand-in for the DBFlow library: a small working replacement written for this project; only the members the app calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * "column = value"; the value is always bound as a parameter, never written into the SQL.
 */
public class Operator<T> implements SQLOperator {

    private final String columnName;
    private final T value;

    public Operator(String columnName, T value) {
        this.columnName = columnName;
        this.value = value;
    }

    String columnName() {
        return columnName;
    }

    T value() {
        return value;
    }

    /**
     * As a condition, a null value becomes "column IS NULL".
     */
    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        if (value == null) {
            query.append(columnName).append(" IS NULL");
        } else {
            query.append(columnName).append("=?");
            args.add(value);
        }
    }
}
