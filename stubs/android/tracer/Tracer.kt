// Stand-in for the crash-report SDK's custom values (the app's copy of that SDK is a library copy,
// left out of the build; the SDK is not on Maven Central): values are kept in memory, to go with
// a crash report.
package tracer

object Tracer {
    val values: MutableMap<String, String?> = mutableMapOf()

    @JvmStatic
    fun setValue(key: String, value: String?) {
        values[key] = value
    }
}
