package kz.zenlaza.geoposition.client.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import kz.zenlaza.geoposition.client.util.AlarmUtils;

@RunWith(RobolectricTestRunner.class)
public class LocationBroadcastReceiverTest {

  private Application app;
  private LocationManager locationManager;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
  }

  private void fix(String provider, double latitude, float accuracy) {
    Location location = new Location(provider);
    location.setLatitude(latitude);
    location.setLongitude(76.9);
    location.setAccuracy(accuracy);
    location.setTime(System.currentTimeMillis() - 1000);
    shadowOf(locationManager).setLastKnownLocation(provider, location);
  }

  private List<ShadowLog.LogItem> fireAlarm() throws Exception {
    new AlarmUtils(app).addAlarm(5);
    AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    shadowOf(alarmManager).getNextScheduledAlarm().operation.send();
    ShadowLooper.idleMainLooper();
    return ShadowLog.getLogsForTag("LocationBroadcastReceiver");
  }

  @Test
  public void alarmLogsTheBetterFixAsRecord() throws Exception {
    fix(LocationManager.NETWORK_PROVIDER, 43.2, 500);
    fix(LocationManager.GPS_PROVIDER, 43.25, 10);

    List<ShadowLog.LogItem> logs = fireAlarm();

    assertEquals(1, logs.size());
    String json = logs.get(0).msg;
    assertTrue(json, json.startsWith("{\"id\":null,\"clientId\":\"device-1\",\"clientDate\":\""));
    assertTrue(json, json.contains("\"coordinates\":{\"latitude\":43.25,\"longitude\":76.9}"));
  }

  @Test
  public void noUsableFixLogsNoRecord() throws Exception {
    Location stale = new Location(LocationManager.GPS_PROVIDER);
    stale.setTime(System.currentTimeMillis() - 2 * LocationBroadcastReceiver.DESIRED_DELTA_TIME);
    shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, stale);

    assertTrue(fireAlarm().isEmpty());
  }
}
