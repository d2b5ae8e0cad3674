// Stand-in for the DBFlow library: a small working replacement written for this project; only the members the app calls.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Work run by DatabaseDefinition.executeTransaction inside one SQLite transaction.
 */
public interface ITransaction {

    void execute(DatabaseWrapper databaseWrapper);
}
