package app.tariff;

public enum TicketState {
    NONE, ACTIVE_TICKET, INACTIVE_TICKET, BUY_TICKET, WRITE_TICKET;

    /**
     * Built once from values(), so it follows declaration order.
     */
    private static final f7.a_2 $ENTRIES = r7.a_2.w(values());
}
