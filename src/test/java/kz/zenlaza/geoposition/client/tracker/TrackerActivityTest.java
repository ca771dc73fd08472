/*
 * Drives the tracker end to end under Robolectric by opening TrackerActivity, clicking its toggle
 * and firing the scheduled alarm's PendingIntent, so that LocationBroadcastReceiver runs and its
 * log output can be checked. The helpers use the same application-wide AlarmManager and
 * LocationManager that the app code looks up, so fixes planted with fix() are the ones the
 * receiver sees. The tests check the alarm's type, its 300000 ms interval and its target, the JSON
 * written for the better of two fixes, and that a stale fix logs nothing.
 */
package kz.zenlaza.geoposition.client.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import kz.zenlaza.geoposition.client.util.AlarmUtils;

@RunWith(RobolectricTestRunner.class)
public class TrackerActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();
  private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
  private final LocationManager locations =
      (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

  private ToggleButton openToggle() {
    TrackerActivity activity = Robolectric.buildActivity(TrackerActivity.class).setup().get();
    // The toggle is the only view passed to setContentView, so it is the first child of the
    // content frame.
    return (ToggleButton) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
  }

  /**
   * Enables the provider first because the receiver only asks enabled providers, and subtracts age
   * from now so each test controls how fresh the fix looks.
   */
  private void fix(String provider, double latitude, float accuracy, long age) {
    shadowOf(locations).setProviderEnabled(provider, true);
    Location location = new Location(provider);
    location.setLatitude(latitude);
    location.setLongitude(76.9);
    location.setAccuracy(accuracy);
    location.setTime(System.currentTimeMillis() - age);
    shadowOf(locations).setLastKnownLocation(provider, location);
  }

  private List<ShadowLog.LogItem> startAndFireAlarm() throws Exception {
    openToggle().performClick();
    // Sends the PendingIntent by hand instead of waiting for the alarm time, and idling the main
    // looper then delivers the broadcast to the receiver.
    shadowOf(alarms).getNextScheduledAlarm().operation.send();
    ShadowLooper.idleMainLooper();
    return ShadowLog.getLogsForTag("LocationBroadcastReceiver");
  }

  @Test
  public void toggleStartsAndStopsTheAlarm() {
    ToggleButton toggle = openToggle();
    assertFalse(toggle.isChecked());
    toggle.performClick();

    List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
    assertEquals(1, scheduled.size());
    assertEquals(AlarmManager.RTC_WAKEUP, scheduled.get(0).type);
    assertEquals(300000, scheduled.get(0).interval);
    assertEquals(LocationBroadcastReceiver.class.getName(),
        shadowOf(scheduled.get(0).operation).getSavedIntent().getComponent().getClassName());

    // A new activity reads the alarm state again, so a checked toggle shows the alarm outlives the
    // activity that set it.
    toggle = openToggle();
    assertTrue(toggle.isChecked());
    toggle.performClick();
    assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
    assertFalse(new AlarmUtils(app).isAlarmEnabled());
  }

  @Test
  public void alarmLogsTheBetterFixAsRecord() throws Exception {
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    // Both fixes are one second old, so GPS wins by being 490 m more accurate and latitude 43.25
    // is expected.
    fix(LocationManager.NETWORK_PROVIDER, 43.2, 500, 1000);
    fix(LocationManager.GPS_PROVIDER, 43.25, 10, 1000);

    List<ShadowLog.LogItem> logs = startAndFireAlarm();

    assertEquals(1, logs.size());
    String json = logs.get(0).msg;
    // id is null because nothing sets it on the new Record, and the date text is left unchecked
    // because it depends on the current time.
    assertTrue(json, json.startsWith("{\"id\":null,\"clientId\":\"device-1\",\"clientDate\":\""));
    assertTrue(json, json.contains("\"coordinates\":{\"latitude\":43.25,\"longitude\":76.9}"));
  }

  @Test
  public void noUsableFixLogsNoRecord() throws Exception {
    // At two minutes old, twice DESIRED_DELTA_TIME, the only fix is rejected and best stays null.
    fix(LocationManager.GPS_PROVIDER, 43.25, 10, 2 * LocationBroadcastReceiver.DESIRED_DELTA_TIME);

    assertTrue(startAndFireAlarm().isEmpty());
  }
}
