package delivery2;

import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.PartnerType;

public abstract class PartnerTypeSwitchMap {
    public static final int[] $SwitchMap$ru$pelralin$mitetix$sdk$features$delivery$data$model$enumeration$PartnerType;

    static {
        // Holds one switch label per ordinal; unlisted partner types stay 0.
        int[] iArr = new int[PartnerType.values().length];
        // NoSuchFieldError is swallowed, so a constant missing at runtime simply keeps 0.
        try {
            iArr[PartnerType.MKB.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PartnerType.ELN.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$ru$pelralin$mitetix$sdk$features$delivery$data$model$enumeration$PartnerType = iArr;
    }
}
