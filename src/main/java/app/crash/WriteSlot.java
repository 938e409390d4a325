/*
 * Lists the write slots; EnumSwitchMaps maps them to cases 1–3.
 */
package app.crash;

public enum WriteSlot {
    NONE,
    WRITE_A,
    WRITE_B
}
