package app.callbacks

/**
 * An action handed to a screen or panel (retry, close, snackbar button); its result is ignored.
 */
typealias Callback = () -> Any?
