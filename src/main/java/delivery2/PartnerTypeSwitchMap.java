/*
 * Maps PartnerType ordinals to switch case labels: MKB to 1, ELN to 2, and every other constant
 * stays 0.
 */
package delivery2;

import ru.pelralin.mitetix.sdk.features.delivery.data.model.enumeration.PartnerType;

public abstract class PartnerTypeSwitchMap {
    public static final int[] $SwitchMap$ru$pelralin$mitetix$sdk$features$delivery$data$model$enumeration$PartnerType;

    static {
        int[] labels = new int[PartnerType.values().length];
        // The catches let the class load even if a constant is missing at run time; that
        // constant's slot stays 0.
        try {
            labels[PartnerType.MKB.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            labels[PartnerType.ELN.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$ru$pelralin$mitetix$sdk$features$delivery$data$model$enumeration$PartnerType = labels;
    }
}
