package kz.zenlaza.geoposition.client.util;

import android.location.Location;
import android.location.LocationManager;

public class GeoUtils {

  /**
   * Returns true when location should replace currentBestLocation. Fixes older than
   * desiredDeltaTime milliseconds are always rejected. A null current best accepts any fresh fix.
   */
  public boolean isBetterLocation(Location location, Location currentBestLocation,
      long desiredDeltaTime, int inaccurateLocationDelta) {

    if (location == null) {
      return false;
    }

    // How old the new location fix is
    long timeDelta = System.currentTimeMillis() - location.getTime();

    // If location is old - return false
    if (timeDelta > desiredDeltaTime) {
      return false;
    }

    // If there is no current location then this is new location
    if (currentBestLocation == null) {
      return true;
    }

    // Check whether location time is good
    timeDelta = location.getTime() - currentBestLocation.getTime();
    // With desiredDeltaTime 60000, a fix taken 90 s after the current best counts as significantly
    // later.
    boolean hasSignificantlyLaterTime = (timeDelta > desiredDeltaTime);
    boolean hasSignificantlyOlderTime = (timeDelta < -desiredDeltaTime);
    boolean hasNewerTime = (timeDelta > 0);

    // If the new location is significantly newer than current then new location is better
    if (hasSignificantlyLaterTime) {
      return true;
    }
    // If the new location is significantly older than current then this current is better
    if (hasSignificantlyOlderTime) {
      return false;
    }

    // Check whether accuracy is good
    int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
    boolean hasLessAccuracy = (accuracyDelta > 0);
    boolean hasMoreAccuracy = (accuracyDelta < 0);
    boolean hasSignificantlyLessAccuracy = (accuracyDelta > inaccurateLocationDelta);

    // Check if the old and new location is from the same provider
    boolean isFromSameProvider = isSameProvider(
        location.getProvider(), currentBestLocation.getProvider());

    // Determine location from GPS Provider
    boolean gpsProvider = location.getProvider().equalsIgnoreCase(LocationManager.GPS_PROVIDER);

    // Determining whether the new location is better than current best
    if (gpsProvider && hasNewerTime) {
      return true;
    } else if (hasMoreAccuracy) {
      return true;
    } else if (hasNewerTime && !hasLessAccuracy) {
      return true;
    } else if (hasNewerTime && !hasSignificantlyLessAccuracy && isFromSameProvider) {
      return true;
    }

    return false;
  }

  /**
   * Checks whether two providers are the same
   */
  private boolean isSameProvider(String provider1, String provider2) {
    // Two null providers count as the same provider.
    if (provider1 == null) {
      return provider2 == null;
    }
    return provider1.equals(provider2);
  }
}
