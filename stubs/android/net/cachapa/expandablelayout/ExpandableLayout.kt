// Stand-in for net.cachapa.expandablelayout.ExpandableLayout (not on Maven Central): a frame that shows
// its children when expanded and hides them when collapsed, without the animation. As in the library,
// its own visibility is apart from whether it is expanded.
package net.cachapa.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var isExpanded: Boolean = false
        private set

    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        for (i in 0 until childCount) show(getChildAt(i))
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        show(child)
    }

    private fun show(child: View) {
        child.visibility = if (isExpanded) VISIBLE else GONE
    }
}
