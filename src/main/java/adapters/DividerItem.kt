package adapters

/**
 * The line between two order items; it carries no data, so one instance serves every divider.
 */
object DividerItem
