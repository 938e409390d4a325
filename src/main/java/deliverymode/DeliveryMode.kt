package deliverymode

/**
 * Where a courier delivers: the address typed on the screen (CUSTOM) or one saved earlier (SAVED).
 */
enum class DeliveryMode {
    CUSTOM,
    SAVED
}
