/*
 * On a Delete key press, if the current field is empty, this clears the previous field and moves
 * focus to it. It then calls onEmptyBackspace on every Delete press, even when the current field
 * still has text.
 */
package app.core

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

class BackspaceKeyListener(
    val currentField: EditText,
    val previousField: EditText?,
    val onEmptyBackspace: () -> Unit
) : View.OnKeyListener {

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            if (this.currentField.text.isEmpty()) {
                this.previousField?.apply {
                    setText("")
                    requestFocus()
                }
            }
            this.onEmptyBackspace.invoke()
        }
        // Returning false lets the EditText still apply its own delete handling.
        return false
    }
}
