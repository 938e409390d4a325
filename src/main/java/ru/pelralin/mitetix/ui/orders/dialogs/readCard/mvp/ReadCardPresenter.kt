/*
 * Presenter for the read-card dialog. It holds only the lock flag and last state that
 * ReadCardDialog.onStateChanged reads and writes.
 */
package ru.pelralin.mitetix.ui.orders.dialogs.readCard.mvp

import app.motion.TransitionState
import moxy.InjectViewState
import ru.pelralin.mitetix.navigation.BasePresenter

@InjectViewState
class ReadCardPresenter : BasePresenter<ReadCardDialogView>() {

    var stateLocked: Boolean = false
    var lastState: TransitionState? = null

}
