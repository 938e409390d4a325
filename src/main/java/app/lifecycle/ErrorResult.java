/*
 * Final GeoUtils subtype that holds a Throwable in a public final field.
 */
package app.lifecycle;

import util.GeoUtils;

public final class ErrorResult extends GeoUtils {

    public final Throwable throwable;

    public ErrorResult(Throwable throwable) {
        this.throwable = throwable;
    }

}
