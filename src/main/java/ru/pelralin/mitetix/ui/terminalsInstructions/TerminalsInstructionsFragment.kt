/*
 * Fragment for the terminals-for-record screen that holds a Moxy-injected presenter. When its view
 * is created it posts two events on the default EventBus: first LoadingEvent(false), then a
 * ToolbarEvent.
 */
package ru.pelralin.mitetix.ui.terminalsInstructions

import android.os.Bundle
import android.view.View
import model.LoadingEvent
import model.ToolbarEvent
import moxy.presenter.InjectPresenter
import app.observers.BackMode
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.databinding.FragmentTerminalsInstructionsBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.base.BaseFragment
import ru.pelralin.mitetix.ui.terminalsInstructions.mvp.TerminalsInstructionsView

class TerminalsInstructionsFragment :
    BaseFragment<FragmentTerminalsInstructionsBinding>(),
    TerminalsInstructionsView {

    @InjectPresenter
    lateinit var presenter: TerminalsInstructionsViewPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posted on every view creation, before the toolbar event, so subscribers get the loading
        // flag as false each time this screen's view is built.
        EventBus.getDefault().post(LoadingEvent(false))

        // Sets the toolbar title and back mode for this screen.
        EventBus.getDefault().post(ToolbarEvent(getString(R.string.terminals_for_record),
            BackMode.BACK, null))
    }
}
