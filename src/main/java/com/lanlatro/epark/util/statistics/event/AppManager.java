// Plain stand-in for the statistics service's event reporting: it only logs the event.
package com.lanlatro.epark.util.statistics.event;

import android.content.Context;

import com.lanlatro.epark.util.MessageUtils;

/**
 * Reports events only by writing them to the debug log.
 */
public class AppManager {
    /**
     * One log line per event, holding the event id.
     */
    public static void onEvent(Context context, String eventId) {
        MessageUtils.debugLog("event: " + eventId);
    }
}
