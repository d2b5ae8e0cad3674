/*
 * Reports the package most recently moved to the foreground by scanning the usage events of the
 * past hour. It returns null when usage-access permission is missing or no foreground event
 * happened in that window.
 */
package sollebex.nikunj.nicklock.detectors;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import sollebex.nikunj.nicklock.util.AppUtils;

public class LollipopDetector implements Detector {
    @Override
    public String getForegroundApp(Context context) {
        if (!AppUtils.hasUsageStatsPermission(context)) {
            return null;
        }

        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long time = System.currentTimeMillis();

        // last app moved to the foreground within the past hour
        UsageEvents usageEvents = usm.queryEvents(time - 1000 * 60 * 60, time);
        UsageEvents.Event lastEvent = null;
        while (usageEvents.hasNextEvent()) {
            // A new Event is created on each pass because getNextEvent fills the object it is
            // given. Reusing one object would let later events overwrite the one held in
            // lastEvent.
            UsageEvents.Event event = new UsageEvents.Event();
            usageEvents.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                lastEvent = event;
            }
        }
        if (lastEvent != null) {
            return lastEvent.getPackageName();
        }

        return null;
    }
}
