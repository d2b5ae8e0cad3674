package sollebex.nikunj.nicklock;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "timerlock.applock.loker";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "3.0";
    //key
  public static final String ADMOB_APP_ID="YOUR_ADMOB_APP_ID";

    public static final String admob_smart_banner ="YOUR_BANNER_AD_UNIT_ID" ;
    public static final String admob_native =" YOUR_NATIVE_AD_UNIT_ID" ;
    public static final String[]admob_interstial={"YOUR_INTERSTITIAL_AD_UNIT_ID",
                                                  "YOUR_INTERSTITIAL_AD_UNIT_ID",
                                                  "YOUR_INTERSTITIAL_AD_UNIT_ID"};
    public static final String admob_reward ="YOUR_REWARD_AD_UNIT_ID" ;
}
