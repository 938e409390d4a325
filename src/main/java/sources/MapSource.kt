package sources

/**
 * A map kept for the whole life of its holder.
 */
class MapSource {
    private val map = mutableMapOf<Any, Any>()

    fun getMap(): Map<Any, Any> = map
}
