/*
 * Nine status constants, from IDLE to DONE, each a distinct StatusCode created once when the class
 * is initialised. Every one passes 17 to the constructor, so that int cannot tell them apart.
 * Compare them by reference.
 */
package app.modes;

public final class StatusCode extends StatusBase {
    public static final StatusCode CANCELLED;
    public static final StatusCode DONE;
    public static final StatusCode FAILED;
    public static final StatusCode IDLE;
    public static final StatusCode LOADING;
    public static final StatusCode PAUSED;
    public static final StatusCode READY;
    public static final StatusCode RUNNING;
    public static final StatusCode STOPPED;

    static {
        // The creation order here is IDLE, LOADING, READY, FAILED, CANCELLED, PAUSED, RUNNING,
        // STOPPED, DONE, not the order of the field declarations.
        IDLE = new StatusCode(17);
        LOADING = new StatusCode(17);
        READY = new StatusCode(17);
        FAILED = new StatusCode(17);
        CANCELLED = new StatusCode(17);
        PAUSED = new StatusCode(17);
        RUNNING = new StatusCode(17);
        STOPPED = new StatusCode(17);
        DONE = new StatusCode(17);
    }

    public StatusCode(int i) {
        super(i);
    }
}
