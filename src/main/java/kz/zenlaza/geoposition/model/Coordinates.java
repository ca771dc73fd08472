/*
 * Holds a latitude and longitude pair as nullable Doubles, which Jackson maps to and from the JSON
 * keys latitude and longitude inside a Record's coordinates object.
 */
package kz.zenlaza.geoposition.model;

import org.codehaus.jackson.annotate.JsonProperty;

public class Coordinates {
    /**
     * The explicit names fix the JSON keys, so renaming a field does not change the written or
     * accepted JSON.
     */
    @JsonProperty("latitude")
    private Double latitude;
    @JsonProperty("longitude")
    private Double longitude;

    /**
     * Jackson needs this no-argument constructor to create an instance before it sets the
     * properties.
     */
    public Coordinates() {

    }

    /**
     * Either value may be null, and no range check is made on either one.
     */
    public Coordinates(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "Coordinates [latitude=" + latitude + ", longitude=" + longitude + "]";
    }
}
