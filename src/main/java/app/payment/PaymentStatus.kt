package app.payment

/**
 * Outcome shown by the payment result screen: a ticket (tariff) or an organisation order, paid or
 * not.
 */
enum class PaymentStatus {
    TARIFF_PAID,
    TARIFF_NOT_PAID,
    ORDER_PAID,
    ORDER_NOT_PAID
}
