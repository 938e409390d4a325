package requests

/**
 * Asks for data fresh from the server even when a cached copy exists.
 */
data class ForceRefresh(val forceRefresh: Boolean)
