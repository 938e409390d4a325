package sources

/**
 * A list kept for the whole life of its holder.
 */
class ListSource {
    private val list = mutableListOf<Any>()

    fun getList(): List<Any> = list
}
