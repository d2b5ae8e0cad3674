/*
 * Maps Locker objects to the SQLite table `Locker` for DBFlow, with the columns id, packagename
 * and isLocked. The Property fields name the columns for queries, the SQL strings define the table
 * and its statements, and the bind methods fill placeholders in matching order. Inserts leave out
 * id so AUTOINCREMENT chooses it, and AutoIncrementModelSaver stores it back through
 * updateAutoIncrement. newInstance together with loadFromCursor rebuilds a Locker from a row.
 */
package sollebex.nikunj.nicklock.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class Locker_Table extends ModelAdapter<Locker> {
  public static final Property<Integer> id = new Property<Integer>(Locker.class, "id");

  public static final Property<String> packagename = new Property<String>(Locker.class, "packagename");

  public static final Property<Integer> isLocked = new Property<Integer>(Locker.class, "isLocked");

  /**
   * The order id, packagename, isLocked matches the placeholders of the compiled and update
   * statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,packagename,isLocked};

  public Locker_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Locker> getModelClass() {
    return Locker.class;
  }

  @Override
  public final Locker newInstance() {
    return new Locker();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting makes "isLocked" and "`isLocked`" resolve alike. Names are still case-sensitive, and
    // an unknown column throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`isLocked`":  {
      return isLocked;
      }
      case "`id`":  {
      return id;
      }
      case "`packagename`":  {
      return packagename;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Locker model, Number id) {
    // Stores the key SQLite generated on insert, narrowed to int.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Locker model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes id, unlike the plain insert query, and bindToStatement supplies all three values.
    return "INSERT INTO `Locker`(`id`,`packagename`,`isLocked`) VALUES (?,?,?)";
  }

  @Override
  public final ModelSaver<Locker> createSingleModelSaver() {
    return new AutoIncrementModelSaver<Locker>();
  }

  @Override
  public final String getCreationQuery() {
    // packagename is UNIQUE ON CONFLICT IGNORE, so inserting a package name that is already
    // present is silently dropped instead of raising an error. isLocked is kept as an INTEGER
    // column.
    return "CREATE TABLE IF NOT EXISTS `Locker`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `packagename` TEXT UNIQUE ON CONFLICT IGNORE, `isLocked` INTEGER)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Locker` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // id is left out so AUTOINCREMENT assigns it, and the two placeholders are filled by
    // bindToInsertStatement with start 0.
    return "INSERT INTO `Locker`(`packagename`,`isLocked`) VALUES (?,?)";
  }

  @Override
  public final String getTableName() {
    return "`Locker`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // id appears twice, first as the value to set and last in the WHERE clause, so the update
    // targets the row with the current id.
    return "UPDATE `Locker` SET `id`=?,`packagename`=?,`isLocked`=? WHERE `id`=?";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Locker model) {
    values.put("`packagename`", model.getPackagename());
    values.put("`isLocked`", model.getIsLocked());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Locker model) {
    // id goes in first, then the insert columns, giving the full row.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Locker model,
      int start) {
    // With start 0 packagename binds to 1 and isLocked to 2. With start 1 (compiled query) they
    // shift to 2 and 3 after id. A null packagename becomes SQL NULL.
    statement.bindStringOrNull(1 + start, model.getPackagename());
    statement.bindLong(2 + start, model.getIsLocked());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Locker model) {
    // Placeholder 1 is id, so the remaining columns are bound with offset 1.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Locker model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getPackagename());
    statement.bindLong(3, model.getIsLocked());
    // The last placeholder is the WHERE id, bound from the same getId value as the first.
    statement.bindLong(4, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Locker model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Locker model) {
    // A NULL or absent column falls back to 0 for id and isLocked and to null for packagename.
    model.setId(cursor.getIntOrDefault("id"));
    model.setPackagename(cursor.getStringOrDefault("packagename"));
    model.setIsLocked(cursor.getIntOrDefault("isLocked"));
  }

  @Override
  public final boolean exists(Locker model, DatabaseWrapper wrapper) {
    // Short-circuits to false for an id of 0 or less, which means unsaved, without querying.
    // Otherwise it counts rows with that id.
    return (model.getId() > 0 && SQLite.selectCountOf().from(Locker.class).where(getPrimaryConditionClause(model)).hasData(wrapper));
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Locker model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Rows are identified by id alone, and exists uses this clause.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
