package activity.presenter

import kotlinx.coroutines.CoroutineScope
import app.nfc2.NfcTagState
import kotlinx.coroutines.flow.receiveAsFlow
import ru.pelralin.mitetix.ui.activity.ActivityViewPresenter

// Collects card tags (kind 0) or card tag read failures (any other kind) into the presenter.
class ObserveCardTagsCoroutine(private val presenter: ActivityViewPresenter,
                                private val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // collect suspends while the flow runs, so each kind needs its own coroutine.
            0 -> NfcTagState.tagEvent.receiveAsFlow().collect(CardTagCollector(presenter, 0))
            else -> NfcTagState.nullTagEvent.receiveAsFlow().collect(CardTagCollector(presenter, 1))
        }
    }
}
