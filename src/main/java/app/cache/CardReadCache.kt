package app.cache

/**
 * Values cached while one card is read; the tag receiver clears them whenever a new tag arrives.
 */
object CardReadCache {
    val lastMapAId: MutableMap<Any, Any?> = HashMap()
}
