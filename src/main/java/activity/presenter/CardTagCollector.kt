/*
 * Reacts to NFC card tag events for the activity presenter, and the emitted value itself is never
 * read. Any nonzero kind shows the card-tag read error message. Kind 0 logs the event and may
 * reset navigation to the main screen, which is given default MainFragmentArgs.
 */
package activity.presenter

import android.os.Bundle
import app.args.MainFragmentArgs
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import mifare.NfcResumeObserver
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixUserLogged
import ru.pelralin.mitetix.ui.activity.ActivityViewPresenter
import app.observers.ArgScreen

class CardTagCollector(private val presenter: ActivityViewPresenter,
                        private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (kind != 0) {
            presenter.router.showMessage(presenter.context.getString(R.string.error_receiving_card_tag))
        } else {
            Logger.log("ActivityViewPresenter.observeCardTag")
            val canDisplayScreen = NfcResumeObserver.canDisplayScreen
            // Resets to the main screen only when the resumed screen allows it and a user is logged in. Otherwise
            // the tag is dropped.
            if (canDisplayScreen && PelraLinMitetixUserLogged().execute()) {
                // The main screen's arguments travel serialized in a Bundle under the "data" key.
                val screen = ArgScreen(Bundle().apply {
                    putSerializable("data", MainFragmentArgs())
                }, 1)
                presenter.router.resetToFragment(screen)
            }
        }
    }
}
