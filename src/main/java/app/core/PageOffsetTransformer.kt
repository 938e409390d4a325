/*
 * Shifts each ViewPager2 page against its scroll position by twice the page width plus the margin.
 * The direction flips for right-to-left horizontal layouts, and vertical pagers use the Y axis.
 */
package app.core

import android.view.View
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

class PageOffsetTransformer(
    val pageWidth: Int,
    val pageMargin: Int,
    val viewPager: ViewPager2
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // For example, pageWidth 100, pageMargin 20 and position 1 give an offset of -220, and
        // position 0 gives 0.
        val offset = -(position * (this.pageWidth + this.pageMargin + this.pageWidth))
        if (this.viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (ViewCompat.getLayoutDirection(this.viewPager) == View.LAYOUT_DIRECTION_RTL) {
                page.setTranslationX(-offset)
            } else {
                page.setTranslationX(offset)
            }
        } else {
            page.setTranslationY(offset)
        }
    }
}
