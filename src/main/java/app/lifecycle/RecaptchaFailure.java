/*
 * Final GeoUtils subtype that wraps an exception from the Android reCAPTCHA library and exposes it
 * as a public final field.
 */
package app.lifecycle;

import com.google.android.recaptcha.RecaptchaException;

import util.GeoUtils;

public final class RecaptchaFailure extends GeoUtils {

    public final RecaptchaException exception;

    public RecaptchaFailure(RecaptchaException exception) {
        this.exception = exception;
    }

}
