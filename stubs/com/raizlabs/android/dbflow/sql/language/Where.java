// Stand-in for the DBFlow library: a small working replacement written for this project; only the members the app calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A select, update or delete on one table, with its conditions (joined with AND) and order.
 * The SQL is built when the query runs; every value is bound as a parameter.
 */
public class Where<T> {

    private final Class<T> table;
    private final String start;
    private final List<Operator<?>> sets;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final List<String> orders = new ArrayList<>();

    Where(Class<T> table, String start, List<Operator<?>> sets) {
        this.table = table;
        this.start = start;
        this.sets = sets;
    }

    public Where<T> where(SQLOperator... operators) {
        for (SQLOperator operator : operators) {
            conditions.and(operator);
        }
        return this;
    }

    /**
     * Adds an ORDER BY term; ascending false sorts descending.
     */
    public Where<T> orderBy(IProperty property, boolean ascending) {
        orders.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public List<T> queryList() {
        List<Object> args = new ArrayList<>();
        return load(build(start, args, true), args);
    }

    /**
     * The first row, or null when there is none.
     */
    public T querySingle() {
        List<Object> args = new ArrayList<>();
        List<T> models = load(build(start, args, true) + " LIMIT 1", args);
        return models.isEmpty() ? null : models.get(0);
    }

    /**
     * Number of rows that match the conditions.
     */
    public long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        FlowCursor cursor = wrapper.rawQuery(build("SELECT COUNT(*) FROM ", args, false), toStrings(args));
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    /**
     * Runs an update or delete on the calling thread.
     */
    public void execute() {
        List<Object> args = new ArrayList<>();
        String sql = build(start, args, false);
        database().execSQL(sql, args.toArray());
    }

    /**
     * The same query, to be run on the shared background thread.
     */
    public AsyncQuery async() {
        return new AsyncQuery(this::execute);
    }

    private String build(String head, List<Object> args, boolean withOrder) {
        StringBuilder sql = new StringBuilder(head).append(adapter().getTableName());
        if (sets != null) {
            sql.append(" SET ");
            for (int i = 0; i < sets.size(); i++) {
                if (i > 0) {
                    sql.append(',');
                }
                sql.append(sets.get(i).columnName()).append("=?");
                args.add(sets.get(i).value());
            }
        }
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            conditions.appendConditionToQuery(sql, args);
        }
        if (withOrder && !orders.isEmpty()) {
            sql.append(" ORDER BY ").append(String.join(",", orders));
        }
        return sql.toString();
    }

    private List<T> load(String sql, List<Object> args) {
        ModelAdapter<T> adapter = adapter();
        List<T> models = new ArrayList<>();
        FlowCursor cursor = database().rawQuery(sql, toStrings(args));
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * Query arguments go in as text; SQLite converts them for INTEGER columns when comparing.
     */
    private static String[] toStrings(List<Object> args) {
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            Object arg = args.get(i);
            strings[i] = arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg);
        }
        return strings;
    }

    private ModelAdapter<T> adapter() {
        return FlowManager.getModelAdapter(table);
    }

    private DatabaseWrapper database() {
        return adapter().getDatabaseDefinition().getWritableDatabase();
    }
}
