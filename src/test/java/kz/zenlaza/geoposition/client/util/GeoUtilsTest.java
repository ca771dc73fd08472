/*
 * Pins down GeoUtils.isBetterLocation using the same one-minute age limit and 200 m accuracy
 * margin the receiver passes, on bare fixes that carry only provider, time and accuracy. The cases
 * go from freshness alone, to a large time gap between the two fixes, to accuracy and provider
 * deciding fixes close in time.
 */
package kz.zenlaza.geoposition.client.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.location.Location;
import android.location.LocationManager;

@RunWith(RobolectricTestRunner.class)
public class GeoUtilsTest {

  private static final long DELTA = 60000;
  private static final int INACCURATE = 200;
  private final GeoUtils geoUtils = new GeoUtils();
  private final long now = System.currentTimeMillis();

  private static Location fix(String provider, long time, float accuracy) {
    Location location = new Location(provider);
    location.setTime(time);
    location.setAccuracy(accuracy);
    return location;
  }

  private boolean better(Location location, Location best) {
    return geoUtils.isBetterLocation(location, best, DELTA, INACCURATE);
  }

  @Test
  public void freshnessComesFirst() {
    // A null candidate loses even when there is no best. With no best, a two-minute-old fix loses
    // however accurate it is, and a one-second-old fix wins however inaccurate it is.
    assertFalse(better(null, null));
    assertFalse(better(fix(LocationManager.GPS_PROVIDER, now - 2 * DELTA, 1), null));
    assertTrue(better(fix(LocationManager.NETWORK_PROVIDER, now - 1000, 1000), null));
  }

  @Test
  public void significantTimeDifferenceDecides() {
    Location current = fix(LocationManager.NETWORK_PROVIDER, now - 1000, 10);
    Location muchOlderBest = fix(LocationManager.NETWORK_PROVIDER, now - 1000 - 90000, 10);
    Location muchNewerBest = fix(LocationManager.NETWORK_PROVIDER, now + 90000, 1000);
    // The best is 90 s older than the candidate, more than DELTA, so the candidate wins despite
    // 5000 m accuracy. The reverse gap makes the other candidate lose although it is more
    // accurate.
    assertTrue(better(fix(LocationManager.NETWORK_PROVIDER, now - 1000, 5000), muchOlderBest));
    assertFalse(better(current, muchNewerBest));
  }

  @Test
  public void accuracyAndProviderDecideCloseFixes() {
    Location best = fix(LocationManager.NETWORK_PROVIDER, now - 10000, 50);
    // Against a 50 m network fix: a newer network fix wins at 150 m but loses at 300 m, being 250
    // m worse, past INACCURATE. An older passive fix wins at 20 m but not at 60 m. A newer passive
    // fix wins at 50 m but not at 150 m. A newer GPS fix wins even at 1000 m.
    assertTrue(better(fix(LocationManager.GPS_PROVIDER, now - 1000, 1000), best));
    assertTrue(better(fix(LocationManager.PASSIVE_PROVIDER, now - 20000, 20), best));
    assertFalse(better(fix(LocationManager.PASSIVE_PROVIDER, now - 20000, 60), best));
    assertTrue(better(fix(LocationManager.NETWORK_PROVIDER, now - 1000, 150), best));
    assertFalse(better(fix(LocationManager.PASSIVE_PROVIDER, now - 1000, 150), best));
    assertTrue(better(fix(LocationManager.PASSIVE_PROVIDER, now - 1000, 50), best));
    assertFalse(better(fix(LocationManager.NETWORK_PROVIDER, now - 1000, 300), best));
  }
}
