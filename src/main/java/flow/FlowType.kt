package flow

/**
 * Why the tariff choice screen was opened: to choose a tariff for payment, or for a card of an
 * organisation's order.
 */
enum class FlowType {
    CHOICE_TARIFF,
    ORDER_CARD
}
