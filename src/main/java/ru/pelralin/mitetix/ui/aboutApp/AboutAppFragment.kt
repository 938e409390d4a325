/*
 * Displays the about screen: its Moxy presenter pushes the version line and account title into
 * bound text views, and on view creation it posts EventBus events that hide loading and set the
 * toolbar title with back navigation.
 */
package ru.pelralin.mitetix.ui.aboutApp

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import model.LoadingEvent
import model.ToolbarEvent
import moxy.presenter.InjectPresenter
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.databinding.FragmentAboutAppBinding
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.ui.aboutApp.mvp.AboutAppView
import ru.pelralin.mitetix.ui.aboutApp.mvp.AboutAppViewPresenter
import ru.pelralin.mitetix.ui.base.BaseFragment
import app.observers.BackMode

class AboutAppFragment : BaseFragment<FragmentAboutAppBinding>(), AboutAppView {

    @InjectPresenter
    lateinit var presenter: AboutAppViewPresenter

    override fun showAppVersion(text: String) {
        requireBinding().tvAppVersion.text = text
    }

    override fun showAccountTitle(accountTitle: String) {
        requireBinding().currentAccount.text = accountTitle
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().post(LoadingEvent(false))
        EventBus.getDefault().post(ToolbarEvent(getString(R.string.about_app), backMode = BackMode.BACK))
        // LinkMovementMethod lets links inside the about text respond to taps; without it they
        // render but do nothing.
        requireBinding().tvAboutApp.movementMethod = LinkMovementMethod.getInstance()
    }
}
