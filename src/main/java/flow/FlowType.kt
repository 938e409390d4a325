package flow

/**
 * CHOICE_TARIFF returns the chosen tariff itself, ORDER_CARD returns it with the order item it
 * was chosen for.
 */
enum class FlowType {
    CHOICE_TARIFF,
    ORDER_CARD
}
