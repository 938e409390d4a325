/*
 * Two field-free StateValue singletons, ACTIVE and INACTIVE, told apart only by identity.
 */
package app.viewcommands;

import state.StateValue;

public final class StatusMarker extends StateValue {
    public static final StatusMarker ACTIVE = new StatusMarker();
    public static final StatusMarker INACTIVE = new StatusMarker();
}
