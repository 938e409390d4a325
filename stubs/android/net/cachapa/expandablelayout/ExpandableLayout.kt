// Stand-in for net.cachapa.expandablelayout.ExpandableLayout (not on Maven Central): a frame that shows
// its children when expanded and hides them when collapsed, without the animation.
package net.cachapa.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var isExpanded: Boolean = false
        private set

    init {
        visibility = GONE
    }

    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        visibility = if (expanded) VISIBLE else GONE
    }
}
