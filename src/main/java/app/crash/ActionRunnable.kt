/*
 * Runs one deferred UI action picked by kind, such as scrolling an orders list, running an
 * autocomplete filter, hiding a support chat splash, ticking a presenter timer or toggling the
 * soft keyboard. Each branch casts target to one fixed type, so pairing a kind with the wrong
 * target throws ClassCastException when run executes.
 */
package app.crash

import android.view.inputmethod.InputMethodManager

import app.core.ViewUtils

import ru.pelralin.mitetix.databinding.FragmentOrdersBinding
import ru.pelralin.mitetix.ui.activity.ActivityViewPresenter
import ru.pelralin.mitetix.ui.auth.LoginConfirmFragment
import ru.pelralin.mitetix.ui.main.dialogs.record.mvp.RecordTicketViewPresenter
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter
import ru.pelralin.mitetix.ui.supportChat.SupportChatActivity
import ru.pelralin.mitetix.views.DelayAutoCompleteTextView

class ActionRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        // Only the listed kinds act; any other value makes run return without effect.
        when (kind) {
            11 -> {
                (target as FragmentOrdersBinding).cardsListContainer.fullScroll(130)
            }
            13 -> {
                (target as DelayAutoCompleteTextView).filterRunnable.run()
            }
            18 -> {
                ViewUtils.setVisible((target as SupportChatActivity).getBinding().splashLayout.root, false)
            }
            19 -> {
                (target as ActivityViewPresenter).onRemoveIntentRunnableStart()
            }
            20 -> {
                (target as RecordTicketViewPresenter).tickTimer()
            }
            21 -> {
                (target as MainViewPresenter).handleMainPosted()
            }
            22 -> {
                val context = (target as LoginConfirmFragment).context
                // A fragment that is not attached to a host has a null context, so the keyboard
                // toggle is skipped.
                if (context != null) {
                    val manager = context.getSystemService("input_method") as? InputMethodManager
                    manager?.toggleSoftInput(2, 1)
                }
            }
        }
    }
}
