/*
 * Schedules, cancels and detects one repeating wake-up alarm that broadcasts to
 * LocationBroadcastReceiver. Every method rebuilds the same PendingIntent from REQUEST_CODE and an
 * explicit receiver intent, so all calls act on one shared alarm.
 */
package kz.zenlaza.geoposition.client.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import kz.zenlaza.geoposition.client.tracker.LocationBroadcastReceiver;

public class AlarmUtils {

  public static final int REQUEST_CODE = 1;
  private AlarmManager alarmManager;
  private Context context;

  public AlarmUtils(Context context) {
    this.context = context;
    alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
  }

  public void addAlarm(int intervalInMin) {
    // Converts minutes to milliseconds; for example, 5 gives 300000.
    long updateInterval = intervalInMin * 1000 * 60;
    PendingIntent pIntent = createAlarmIntent();

    // The first broadcast fires at once, then again every interval, waking the device.
    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
        updateInterval, pIntent);
  }

  public void removeAlarm() {
    PendingIntent pIntent = createAlarmIntent();

    alarmManager.cancel(pIntent);
    // Cancelling the PendingIntent itself makes the FLAG_NO_CREATE lookup in isAlarmEnabled return
    // null afterwards.
    pIntent.cancel();
  }

  public boolean isAlarmEnabled() {
    return PendingIntent.getBroadcast(
        context, REQUEST_CODE, createIntent(), PendingIntent.FLAG_NO_CREATE) != null;
  }

  private PendingIntent createAlarmIntent() {
    return PendingIntent.getBroadcast(context, REQUEST_CODE, createIntent(), 0);
  }

  private Intent createIntent() {
    return new Intent(context, LocationBroadcastReceiver.class);
  }
}
