/*
 * Lists the stash states; EnumSwitchMaps numbers them in a different order.
 */
package app.crash;

public enum StashState {
    NONE,
    STASHED,
    LOADED,
    CLEAN
}
