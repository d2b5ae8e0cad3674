package sollebex.nikunj.nicklock.util;

import java.util.Arrays;
import java.util.List;

/**
 * Preference keys, fixed package names and the addresses of the feedback and mail servers.
 */
public class C {

    // preference keys
    public static final String NickLock_First = "NickLock_First";
    public static final String THEME_COLOR = "theme_color";
    public static final String THEME_POSITION = "theme_position";
    public static final String AppState = "app_state";
    public static final String INTRUDER = "intruder";
    public static final String NUMBERERROR = "number_error";
    public static final String BunchERROR = "bunch_error";
    public static final String CurrentTime = "error_time";
    public static final String ALARMSTATE = "alarm_state";
    public static final String AUTOLOCK = "auto_lock";
    public static final String TEMPPIN = "temp_pin";
    public static final String EMAIL = "email";
    public static final String TEXT = "reset_code";
    public static final String CODETIME = "code_time";
    public static final String DRAWER_ADS = "drawer_ads";

    // the two Google search apps, never offered for locking
    public static final String Google = "com.google.android.googlequicksearchbox";
    public static final String Google_Searchbox = "com.google.android.apps.searchlite";

    // error counts that play no alarm
    public static final List<Integer> ints = Arrays.asList(1, 2);

    // feedback server (the stand-in in stubs/feedbackserver runs on this machine)
    public static final String FEEDBACK_HOST = "localhost";
    public static final int FEEDBACK_PORT = 8089;
    public static final String FEEDBACK_URL = "http://" + FEEDBACK_HOST + ":" + FEEDBACK_PORT + "/";

    // mail server for the reset code (GreenMail on this machine)
    public static final String MAIL_HOST = "localhost";
    public static final int MAIL_PORT = 3025;
    public static final String MAIL_USER = "nicklock";
    public static final String MAIL_PASSWORD = "nicklock";
    public static final String MAIL_FROM = "nicklock@localhost";
}
