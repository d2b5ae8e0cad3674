package sollebex.nikunj.nicklock;

/**
 * The app's database: LockBaseLockBase_Database holds its name, version and tables.
 */
public class LockBase {
    public static final String NAME = "LockBase";
    public static final int VERSION = 1;
}
