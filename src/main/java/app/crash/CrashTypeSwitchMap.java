/*
 * Maps CrashType ordinals to fixed switch case numbers, MINIDUMP to 1 and ANR to 2, while other
 * constants stay 0. Each assignment ignores a NoSuchFieldError so a missing constant doesn't stop
 * the class from loading.
 */
package app.crash;

public abstract class CrashTypeSwitchMap {
    public static final int[] $SwitchMap$app$crash$CrashType;

    static {
        CrashType[] enumEntries = CrashType.values();
        int[] map = new int[enumEntries.length];
        $SwitchMap$app$crash$CrashType = map;
        try {
            map[CrashType.MINIDUMP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$crash$CrashType[CrashType.ANR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
