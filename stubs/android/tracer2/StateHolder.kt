// Stand-in for the crash-report SDK's session state (the app's copy of that SDK is a library copy,
// left out of the build; the SDK is not on Maven Central): the user id and state values are kept
// in memory, to go with a crash report.
package tracer2

object StateHolder {

    class StateStorage {
        var id: String? = null

        fun setUserId(userId: String?) {
            id = userId
        }
    }

    val stateStorage = StateStorage()

    val values: MutableMap<String, String?> = mutableMapOf()

    @JvmStatic
    fun put(key: String, value: String?) {
        values[key] = value
    }
}
