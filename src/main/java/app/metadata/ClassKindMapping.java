package app.metadata;

import app.header.ClassKind;

/** Ordinal-to-case table for switches over {@link ClassKind}. */
public abstract class ClassKindMapping {
    public static final int[] $SwitchMap$app$header$ClassKind;

    static {
        int[] mapping = new int[ClassKind.values().length];
        // A constant missing at runtime is skipped, and unlisted ordinals stay 0, which matches no
        // case number.
        try {
            mapping[ClassKind.MULTIFILE_CLASS_PART.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        try {
            mapping[ClassKind.FILE_FACADE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        $SwitchMap$app$header$ClassKind = mapping;
    }
}
