/*
 * Marker interface over Application.ActivityLifecycleCallbacks that adds no members.
 */
package tracer

import android.app.Application

interface TracerLifecycleCallbacks: Application.ActivityLifecycleCallbacks
