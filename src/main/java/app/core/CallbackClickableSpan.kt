/*
 * On tap, this calls the pair's second element, which must be a () -> Unit.
 */
package app.core

import android.text.style.ClickableSpan
import android.view.View

class CallbackClickableSpan(val link: Pair<*, *>) : ClickableSpan() {

    override fun onClick(view: View) {
        (this.link.second as () -> Unit).invoke()
    }
}
