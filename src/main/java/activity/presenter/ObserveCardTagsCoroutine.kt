package activity.presenter

import kotlinx.coroutines.CoroutineScope
import nfc.NfcFlows
import ru.pelralin.mitetix.ui.activity.ActivityViewPresenter

// Collects card tags (kind 0) or card tag read failures (any other kind) into the presenter.
class ObserveCardTagsCoroutine(private val presenter: ActivityViewPresenter,
                                private val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // collect suspends while the flow runs, so each kind needs its own coroutine.
            0 -> NfcFlows.cardTagFlow.collect(CardTagCollector(presenter, 0))
            else -> NfcFlows.cardTagErrorFlow.collect(CardTagCollector(presenter, 1))
        }
    }
}
