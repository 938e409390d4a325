/*
 * Adds a name to a DelayedExecutor under the same opt-in.
 */
package app.coroutine

@DelayMarker
public interface NamedDelay : DelayedExecutor {
    public val name: String
}
