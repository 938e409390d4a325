package logging

import timber.log.Timber

/**
 * The Timber tree the app plants at start: log lines go to the Android log.
 */
class TimberTree : Timber.DebugTree()
