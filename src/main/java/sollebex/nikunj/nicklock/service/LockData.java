package sollebex.nikunj.nicklock.service;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import sollebex.nikunj.nicklock.model.Locker;
import sollebex.nikunj.nicklock.model.Locker_Table;

public class LockData {

    /**
     * Deletes the Locker row of that package, if there is one.
     */
    public static void removePackage(String packagename) {
        SQLite.delete().from(Locker.class).where(Locker_Table.packagename.eq(packagename)).execute();
    }
}
