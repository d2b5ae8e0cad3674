/*
 * A DBFlow BaseModel entity for one intruder record: an app name, a time and a selfie path, all
 * kept as strings. Intruder_Table reads and writes these fields through the getters and setters.
 */
package sollebex.nikunj.nicklock.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Intruder extends BaseModel {

    /**
     * Stays 0 until a save stores the generated key through Intruder_Table.updateAutoIncrement,
     * and exists() treats 0 as not yet saved.
     */
    private int id;

    private String AppName;
    private String Time;
    private String SelfiePath;

    public Intruder(String appName,String time,String selfiepath)
    {
      this.AppName=appName;
      this.Time=time;
      this.SelfiePath=selfiepath;

    }
/**
 * Used by Intruder_Table.newInstance to make an empty object that loadFromCursor then fills.
 */
public Intruder(){

}


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getSelfiePath() {
        return SelfiePath;
    }

    public void setSelfiePath(String selfiePath) {
        SelfiePath = selfiePath;
    }
}
