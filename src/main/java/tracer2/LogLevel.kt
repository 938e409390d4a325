/*
 * Named severity levels that are ordered by their numeric value; DEBUG (2000) sorts below ERROR
 * (6000).
 */
package tracer2

class LogLevel(val name: String, val value: Int) : Comparable<LogLevel> {
    override fun compareTo(other: LogLevel): Int = value.compareTo(other.value)
    override fun toString(): String = name
    /**
     * The hash uses only the name, while ordering uses only the value.
     */
    override fun hashCode(): Int = name.hashCode()

    companion object {
        @JvmField val DEBUG = LogLevel("DEBUG", 2000)
        @JvmField val INFO = LogLevel("INFO", 3000)
        @JvmField val NOTICE = LogLevel("NOTICE", 4000)
        @JvmField val WARNING = LogLevel("WARNING", 5000)
        @JvmField val ERROR = LogLevel("ERROR", 6000)
        @JvmField val FATAL = LogLevel("FATAL", 9000)
    }
}
