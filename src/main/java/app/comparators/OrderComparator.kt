/*
 * Orders Comparable values by their natural order when order is 0, and in reverse for any other
 * order value. ASCENDING and DESCENDING are shared instances of the two modes.
 */
package app.comparators

class OrderComparator(val order: Int) :
    Comparator<Comparable<Any?>> {

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return when (order) {
            // Example: compare(1, 2) is negative with order 0, and positive with any other order,
            // because the operands are swapped.
            0 -> a.compareTo(b)
            else -> b.compareTo(a)
        }
    }

    /**
     * Returns the shared opposite instance rather than a new comparator.
     */
    override fun reversed(): Comparator<Comparable<Any?>> {
        return when (order) {
            0 -> DESCENDING
            else -> ASCENDING
        }
    }

    companion object {
        @JvmField
        val ASCENDING: OrderComparator = OrderComparator(0)

        @JvmField
        val DESCENDING: OrderComparator = OrderComparator(1)
    }
}
