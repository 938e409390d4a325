/*
 * Three shared static GeoUtils instances that act as fixed states, which callers can compare by
 * reference.
 */
package app.lifecycle;

import util.GeoUtils;

public final class Status2 extends GeoUtils {
    public static final Status2 IDLE = new Status2();
    public static final Status2 ACTIVE = new Status2();
    public static final Status2 DONE = new Status2();
}
