package model

/**
 * Shows (enabled) or hides the bottom navigation bar.
 */
class LoadingEvent(val enabled: Boolean)
