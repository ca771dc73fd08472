/*
 * Holds a date pattern for zone-less timestamps to whole seconds.
 */
package kz.zenlaza.geoposition.model;

public final class ModelConstant {

    public static final String RECORD_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
}
