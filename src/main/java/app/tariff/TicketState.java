/*
 * Ticket display states, with a Kotlin entries list built from values().
 */
package app.tariff;

public enum TicketState {
    NONE, ACTIVE_TICKET, INACTIVE_TICKET, BUY_TICKET, WRITE_TICKET;

    private static final kotlin.enums.EnumEntries<TicketState> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
