/*
 * A bottom-sheet dialog that animates a card-scanning MotionLayout through TransitionState values
 * and closes when cancel is tapped. Callers pass states to onStateChanged, which checks the
 * presenter's lock and last state and sends the state through the presenter's view state. That
 * call comes back to showState here, which runs readCardTransition in a coroutine in the
 * presenter's scope. The presenter holds the lock flag and the last state, and the dialog holds
 * only the running job.
 */
package ru.pelralin.mitetix.ui.orders.dialogs.readCard

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.motion.TransitionState
import moxy.presenter.InjectPresenter
import moxy.presenterScope
import ui.readcard.readCardTransition
import ru.pelralin.mitetix.databinding.DialogReadCardBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.base.BaseBottomSheetDialogFragment
import ru.pelralin.mitetix.ui.orders.dialogs.readCard.mvp.ReadCardDialogView
import ru.pelralin.mitetix.ui.orders.dialogs.readCard.mvp.ReadCardPresenter

class ReadCardDialog :
    BaseBottomSheetDialogFragment<DialogReadCardBinding>(),
    ReadCardDialogView {

    @InjectPresenter
    lateinit var presenter: ReadCardPresenter

    private var binding: DialogReadCardBinding? = null

    override fun createBinding(): ViewBinding {
        binding = DialogReadCardBinding.inflate(layoutInflater)
        return requireBinding()
    }

    override fun findBinding(): ViewBinding? = binding

    override fun setBinding(binding: ViewBinding?) {
        this.binding = binding as DialogReadCardBinding?
    }

    override fun getTheme(): Int =
        R.style.BottomSheetDialogTheme

    /**
     * The running transition; showState uses it to drop or cancel work when a new state arrives.
     */
    var job: Job? = null
    var onViewCreatedCallback: () -> Unit = { }

    fun onStateChanged(state: TransitionState) {
        // While locked, the state is neither shown nor recorded as lastState.
        if (presenter.stateLocked) {
            return
        }

        val lastState = presenter.lastState
        // Only the first state is sent unforced, because lastState is still null then. Every later
        // state is forced and cancels the transition before it. For example, A starts unforced,
        // then B arrives forced and cancels A's job.
        presenter.viewState.showState(state, lastState != null)
        presenter.lastState = state
    }

    override fun showState(
        state: TransitionState,
        force: Boolean
    ) {
        val oldJob = job
        // An unforced state is ignored while a transition runs, but it still runs if the previous
        // job has finished.
        if (oldJob?.isActive == true && force.not()) return
        if (force) oldJob?.cancel(null)

        val root: MotionLayout = requireBinding().includeScanCard.root
        // The coroutine runs in the presenter's scope, not the view's, and is kept in job so that
        // the next forced state can cancel it.
        job = presenter.presenterScope.launch {
            readCardTransition(layout = root, state = state)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreatedCallback defaults to an empty callback, so this does nothing unless it is
        // replaced before the view is created.
        onViewCreatedCallback()

        with(requireBinding()) {
            btnCancelReadCard.setOnClickListener {
                dismiss()
            }
        }
    }

}
