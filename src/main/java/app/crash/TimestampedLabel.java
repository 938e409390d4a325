/*
 * Holds a timestamp with a label; both fields are final and set once.
 */
package app.crash;

public final class TimestampedLabel {
    public final long timestamp;
    public final String label;

    public TimestampedLabel(long timestamp, String label) {
        this.timestamp = timestamp;
        this.label = label;
    }
}
