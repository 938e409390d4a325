/*
 * Serializable wrapper for a Throwable whose equality follows the wrapped error.
 */
package app.notification;

import java.util.Objects;

import java.io.Serializable;

public final class ErrorNotification implements Serializable {
    public final Throwable error;

    public ErrorNotification(Throwable error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ErrorNotification)) {
            return false;
        }
        // Objects.equals makes two wrappers around null equal. Otherwise it delegates to the
        // Throwable's equals, which is identity unless a subclass overrides it.
        return Objects.equals(this.error, ((ErrorNotification) obj).error);
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        return "NotificationLite.Error[" + this.error + "]";
    }
}
