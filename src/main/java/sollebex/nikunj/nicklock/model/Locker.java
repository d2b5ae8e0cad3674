/*
 * DBFlow row of one app in the lock list; save and queries come from BaseModel, and lookups go by
 * packagename.
 */
package sollebex.nikunj.nicklock.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * One app of the lock list; isLocked is 1 when the app is locked, 0 when not.
 */
public class Locker extends BaseModel {

    /**
     * Stays 0 until set; the two-argument constructor leaves it unset.
     */
    private int id;
    private String packagename;
    private int isLocked;

    public Locker(String packagename, int isLocked) {
        this.packagename = packagename;
        this.isLocked = isLocked;
    }

    /**
     * DBFlow needs this empty constructor to build rows read back from the table.
     */
    public Locker() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }
}
