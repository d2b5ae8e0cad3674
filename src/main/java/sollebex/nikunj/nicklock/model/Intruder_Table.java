/*
 * Maps Intruder objects to the SQLite table `Intruder` for DBFlow. The static Property fields name
 * the four columns for query building, the SQL strings define the table and its statements, and
 * the bind methods fill those statements' placeholders from an Intruder in the same column order.
 * Inserts leave out id so SQLite's AUTOINCREMENT assigns it, and DBFlow's AutoIncrementModelSaver
 * then writes the new key back through updateAutoIncrement. Reads go the other way: newInstance
 * makes an empty Intruder and loadFromCursor fills it from a row.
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

public final class Intruder_Table extends ModelAdapter<Intruder> {
  public static final Property<Integer> id = new Property<Integer>(Intruder.class, "id");

  public static final Property<String> AppName = new Property<String>(Intruder.class, "AppName");

  public static final Property<String> Time = new Property<String>(Intruder.class, "Time");

  public static final Property<String> SelfiePath = new Property<String>(Intruder.class, "SelfiePath");

  /**
   * The order id, AppName, Time, SelfiePath matches the column order of the compiled and update
   * statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,AppName,Time,SelfiePath};

  public Intruder_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Intruder> getModelClass() {
    return Intruder.class;
  }

  @Override
  public final Intruder newInstance() {
    return new Intruder();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Turns a bare name into the backtick-quoted form the cases use, so "Time" and "`Time`" both
    // return Time. Matching stays case-sensitive, and any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`Time`":  {
      return Time;
      }
      case "`SelfiePath`":  {
      return SelfiePath;
      }
      case "`AppName`":  {
      return AppName;
      }
      case "`id`":  {
      return id;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(Intruder model, Number id) {
    // Receives the key SQLite generated on insert and narrows it to int to fit the id field.
    model.setId(id.intValue());
  }

  @Override
  public final Number getAutoIncrementingId(Intruder model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Unlike getInsertStatementQuery, this form sets id explicitly, and bindToStatement fills its
    // four placeholders.
    return "INSERT INTO `Intruder`(`id`,`AppName`,`Time`,`SelfiePath`) VALUES (?,?,?,?)";
  }

  @Override
  public final ModelSaver<Intruder> createSingleModelSaver() {
    return new AutoIncrementModelSaver<Intruder>();
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run on every open without failing once the table is there.
    return "CREATE TABLE IF NOT EXISTS `Intruder`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `AppName` TEXT, `Time` TEXT, `SelfiePath` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Intruder` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaving out id lets AUTOINCREMENT choose it, and bindToInsertStatement with start 0 fills
    // placeholders 1 to 3.
    return "INSERT INTO `Intruder`(`AppName`,`Time`,`SelfiePath`) VALUES (?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`Intruder`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // There are five placeholders: the new id comes first and the matching id last, and
    // bindToUpdateStatement fills both from the same getId value.
    return "UPDATE `Intruder` SET `id`=?,`AppName`=?,`Time`=?,`SelfiePath`=? WHERE `id`=?";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Intruder model) {
    values.put("`AppName`", model.getAppName());
    values.put("`Time`", model.getTime());
    values.put("`SelfiePath`", model.getSelfiePath());
  }

  @Override
  public final void bindToContentValues(ContentValues values, Intruder model) {
    // Puts id ahead of the three insert columns, so the values hold all four columns.
    values.put("`id`", model.getId());
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Intruder model,
      int start) {
    // start shifts every index. With start 0 (the insert query) AppName is at 1; with start 1 (the
    // compiled query) AppName is at 2, after id. A null field is bound as SQL NULL.
    statement.bindStringOrNull(1 + start, model.getAppName());
    statement.bindStringOrNull(2 + start, model.getTime());
    statement.bindStringOrNull(3 + start, model.getSelfiePath());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Intruder model) {
    // id takes placeholder 1, so the string columns are bound with offset 1, which is placeholders
    // 2 to 4.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Intruder model) {
    statement.bindLong(1, model.getId());
    statement.bindStringOrNull(2, model.getAppName());
    statement.bindStringOrNull(3, model.getTime());
    statement.bindStringOrNull(4, model.getSelfiePath());
    // The WHERE placeholder gets the same id, so the row is found by its current key.
    statement.bindLong(5, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Intruder model) {
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Intruder model) {
    // The OrDefault getters return a default instead of failing when a column is absent or NULL: 0
    // for id and null for the strings.
    model.setId(cursor.getIntOrDefault("id"));
    model.setAppName(cursor.getStringOrDefault("AppName"));
    model.setTime(cursor.getStringOrDefault("Time"));
    model.setSelfiePath(cursor.getStringOrDefault("SelfiePath"));
  }

  @Override
  public final boolean exists(Intruder model, DatabaseWrapper wrapper) {
    // An id of 0 or less means the model was never saved, so the count query is skipped and false
    // is returned. Otherwise a row with that id must exist.
    return (model.getId() > 0 && SQLite.selectCountOf().from(Intruder.class).where(getPrimaryConditionClause(model)).hasData(wrapper));
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Intruder model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The primary key is id alone, so exists matches rows on id only.
    clause.and(id.eq(model.getId()));
    return clause;
  }
}
