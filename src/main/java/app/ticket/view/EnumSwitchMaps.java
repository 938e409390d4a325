/*
 * Lookup tables that map the ordinal of a BalanceType or TransportType constant to a case number,
 * counting from 1, for use as switch keys. Each array is sized to its enum's constant count, and
 * constants not listed keep 0, which matches no case.
 */
package app.ticket.view;

import ru.pelralin.mitetix.core.schemas.enums.BalanceType;
import ru.pelralin.mitetix.sdk.features.card.core.enumeration.TransportType;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$ru$pelralin$mitetix$core$schemas$enums$BalanceType;
    public static final int[] $SwitchMap$ru$pelralin$mitetix$sdk$features$card$core$enumeration$TransportType;

    static {
        int[] balanceTypes = new int[BalanceType.values().length];
        try {
            // Each entry has its own guard, so if a constant is missing from the enum at run time,
            // only that entry stays 0 and the rest are still filled.
            balanceTypes[BalanceType.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            balanceTypes[BalanceType.CURRENCY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            balanceTypes[BalanceType.RIDE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ru$pelralin$mitetix$core$schemas$enums$BalanceType = balanceTypes;
        int[] transportTypes = new int[TransportType.values().length];
        try {
            // Transport case numbers follow the order METRO, TRAM, BUS, TROLLEYBUS, TRAIN, so any
            // switch that reads this array must use the same numbering.
            transportTypes[TransportType.METRO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            transportTypes[TransportType.TRAM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            transportTypes[TransportType.BUS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            transportTypes[TransportType.TROLLEYBUS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            transportTypes[TransportType.TRAIN.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$ru$pelralin$mitetix$sdk$features$card$core$enumeration$TransportType = transportTypes;
    }
}
