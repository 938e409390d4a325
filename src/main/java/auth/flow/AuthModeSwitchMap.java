/*
 * Maps each AuthMode ordinal to a fixed label: 1 for AFTER_AUTH and 2 for CREATE_NEW. Any slot not
 * set keeps 0.
 */
package auth.flow;

public abstract class AuthModeSwitchMap {
    public static final int[] $SwitchMap$zc$AuthMode;

    static {
        int[] is = new int[AuthMode.values().length];
        try {
            is[AuthMode.AFTER_AUTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[AuthMode.CREATE_NEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$zc$AuthMode = is;
    }
}
