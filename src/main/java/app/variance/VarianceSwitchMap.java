/*
 * Builds a table once, at class load, indexed by Variance ordinal. INVARIANT gets 1, IN_VARIANCE
 * 2, OUT_VARIANCE 3, and any other constant keeps 0.
 */
package app.variance;

import kotlin.reflect.jvm.internal.impl.types.Variance;

// Maps variance ordinals to switch case indices.
public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$types$TypeVariance;

    static {
        // Sized to the enum's constant count, so every ordinal has a slot. A NoSuchFieldError
        // leaves that slot at 0 instead of failing.
        int[] ordinals = new int[Variance.values().length];
        try {
            ordinals[Variance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Variance.IN_VARIANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Variance.OUT_VARIANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$types$TypeVariance = ordinals;
    }
}
