package storage

/**
 * Marks an AppPreferences as set up by the dependency graph (Hawk itself is initialised by the SDK).
 */
class PreferencesManager
