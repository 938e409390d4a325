/*
 * FrameLayout base for map widgets; mapType must be assigned before it is read, and lite mode
 * starts off.
 */
package ru.pelralin.mitetix.ui.selectDeliveryMethod.map

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ui.map.MapType

abstract class MapView(context: Context, set: AttributeSet?) : FrameLayout(context, set) {

	lateinit var mapType: MapType

	var liteModeEnabled: Boolean = false
}
