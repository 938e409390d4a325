/*
 * Holds two fixed integer identifiers in one public static array.
 */
package app.config2;

public abstract class ResourceIds {

    public static final int[] IDS = new int[] {
            2130903824,
            2130904104,
    };

}
