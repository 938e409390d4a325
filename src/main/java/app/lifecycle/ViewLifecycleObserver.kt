/*
 * Marker observer type that adds nothing to DefaultLifecycleObserver's callbacks.
 */
package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

interface ViewLifecycleObserver : DefaultLifecycleObserver
