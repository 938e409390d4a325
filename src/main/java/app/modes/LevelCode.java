/*
 * Four LevelCode constants, LOW through MAX, each built with the same value 17. They differ only
 * by object identity.
 */
package app.modes;

public final class LevelCode extends LevelBase {
    public static final LevelCode HIGH;
    public static final LevelCode LOW;
    public static final LevelCode MAX;
    public static final LevelCode MEDIUM;

    static {
        LOW = new LevelCode(17);
        MEDIUM = new LevelCode(17);
        HIGH = new LevelCode(17);
        MAX = new LevelCode(17);
    }

    public LevelCode(int i) {
        super(i);
    }
}
