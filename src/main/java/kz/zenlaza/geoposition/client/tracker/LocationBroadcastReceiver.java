/*
 * Each time the tracking alarm fires, this receiver picks the best recent fix among the enabled
 * location providers and logs it as JSON under tag LocationBroadcastReceiver. It compares each
 * provider's last known location with the current best through GeoUtils.isBetterLocation, passing
 * the age limit and accuracy margin below. The winner becomes a Record keyed by the device's
 * ANDROID_ID, and nothing is logged when no provider offers a usable fix.
 */
package kz.zenlaza.geoposition.client.tracker;

import java.io.IOException;
import java.util.Date;

import org.codehaus.jackson.map.ObjectMapper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import kz.zenlaza.geoposition.client.util.GeoUtils;
import kz.zenlaza.geoposition.model.Coordinates;
import kz.zenlaza.geoposition.model.Record;

/**
 * Woken by the alarm of AlarmUtils: takes the best last known fix and logs it as a JSON Record.
 */
public class LocationBroadcastReceiver extends BroadcastReceiver {

  private static final String TAG = "LocationBroadcastReceiver";
  /** Fixes older than this many milliseconds are not used. */
  public static final long DESIRED_DELTA_TIME = 60000;
  /** An accuracy this many metres worse counts as significantly less accurate. */
  public static final int INACCURATE_LOCATION_DELTA = 200;

  @Override
  public void onReceive(Context context, Intent intent) {
    LocationManager locationManager =
        (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    GeoUtils geoUtils = new GeoUtils();
    // Starts null, so the first provider's fix is judged on its own; GeoUtilsTest shows such a fix
    // is taken only if fresh.
    Location best = null;
    // getProviders(true) lists only enabled providers, and getLastKnownLocation may still return
    // null for one that has no fix yet.
    for (String provider : locationManager.getProviders(true)) {
      Location location = locationManager.getLastKnownLocation(provider);
      if (geoUtils.isBetterLocation(location, best, DESIRED_DELTA_TIME, INACCURATE_LOCATION_DELTA)) {
        best = location;
      }
    }
    // No fix passed the checks, for example every fix is over a minute old, so the method returns
    // without logging.
    if (best == null) {
      return;
    }

    String clientId =
        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    // The record's time is the fix's own timestamp, not the moment the alarm fired.
    Record record = new Record(clientId, new Date(best.getTime()),
        new Coordinates(best.getLatitude(), best.getLongitude()));
    try {
      Log.i(TAG, new ObjectMapper().writeValueAsString(record));
    } catch (IOException e) {
      Log.e(TAG, "Could not write " + record, e);
    }
  }
}
