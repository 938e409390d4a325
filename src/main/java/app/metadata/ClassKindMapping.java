package app.metadata;

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;

/** Ordinal-to-case table for switches over {@link ClassKind}. */
public abstract class ClassKindMapping {
    public static final int[] $SwitchMap$app$header$ClassKind;

    static {
        int[] mapping = new int[KotlinClassHeader.Kind.values().length];
        // A constant missing at runtime is skipped, and unlisted ordinals stay 0, which matches no
        // case number.
        try {
            mapping[KotlinClassHeader.Kind.MULTIFILE_CLASS_PART.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        try {
            mapping[KotlinClassHeader.Kind.FILE_FACADE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime
        }
        $SwitchMap$app$header$ClassKind = mapping;
    }
}
