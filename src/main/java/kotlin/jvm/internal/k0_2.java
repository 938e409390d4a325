/*
 * Maps each KVariance ordinal to a switch case: INVARIANT 1, IN 2, OUT 3. Each store catches
 * NoSuchFieldError, so a constant missing at runtime leaves its slot at 0, which matches no case.
 */
package kotlin.jvm.internal;

public abstract class k0_2 {

    public static final int[] $SwitchMap$kotlin$reflect$v;

    static {
        int[] iArr = new int[kotlin.reflect.KVariance.values().length];
        try {
            iArr[kotlin.reflect.KVariance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[kotlin.reflect.KVariance.IN.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[kotlin.reflect.KVariance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$kotlin$reflect$v = iArr;
    }
}
