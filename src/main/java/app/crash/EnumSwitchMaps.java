/*
 * Builds two lookup tables that turn WriteSlot and StashState ordinals into fixed case numbers for
 * switches, so the case numbering doesn't follow declaration order. Example: StashState.NONE is
 * declared first (ordinal 0) but maps to 4. Unlisted entries keep 0.
 */
package app.crash;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$crash$WriteSlot;
    public static final int[] $SwitchMap$app$crash$StashState;

    static {
        int[] slotMap = new int[WriteSlot.values().length];
        try {
            slotMap[WriteSlot.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            slotMap[WriteSlot.WRITE_A.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            slotMap[WriteSlot.WRITE_B.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$crash$WriteSlot = slotMap;
        // As with the slot table, each entry ignores a NoSuchFieldError so the remaining constants
        // still load.
        int[] stateMap = new int[StashState.values().length];
        try {
            stateMap[StashState.STASHED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMap[StashState.LOADED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMap[StashState.CLEAN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMap[StashState.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$crash$StashState = stateMap;
    }
}
