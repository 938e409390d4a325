package oc

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Observer of the activity's lifecycle. The first commit carries no callbacks of it, so it reacts
 * to none.
 */
class ScreenBackgroundObserver : DefaultLifecycleObserver
