/*
 * Registers the Intruder and Locker table adapters with the given holder and describes the
 * database tied to the LockBase class: it is named "LockBase", is at version 1, and has foreign
 * keys, backups and consistency checks all turned off.
 */
package com.raizlabs.android.dbflow.config;

import sollebex.nikunj.nicklock.LockBase;
import sollebex.nikunj.nicklock.model.Intruder_Table;
import sollebex.nikunj.nicklock.model.Locker_Table;

/**
 * This is generated code. Please do not modify!
 */
public final class LockBaseLockBase_Database extends DatabaseDefinition {
  public LockBaseLockBase_Database(DatabaseHolder databaseHolder) {
    addModelAdapter(new Intruder_Table(this), databaseHolder);
    addModelAdapter(new Locker_Table(this), databaseHolder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return LockBase.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final int getDatabaseVersion() {
    return 1;
  }

  @Override
  public final String getDatabaseName() {
    // The framework derives the database's file name from this value.
    return "LockBase";
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }
}
