/*
 * Single-value enum whose constant prints as NotificationLite.Complete rather than its name.
 */
package app.notification;

public enum Completion {
    COMPLETE;

    @Override
    public String toString() {
        return "NotificationLite.Complete";
    }
}
