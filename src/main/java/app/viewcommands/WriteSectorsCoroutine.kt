/*
 * Validates the sectors to write and then starts the card write. Two validators run in order, and
 * each returns a Result. On success it logs the sectors, builds a new manager and block-writing
 * use case for the given card, reads whether the write-check feature is active, and launches the
 * write on the IO dispatcher in the presenter's scope. On failure it reports a validation write
 * error and passes the card to the presenter's card processing.
 */
package app.viewcommands

import android.nfc.tech.MifareClassic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.presenterScope
import app.card.validation.MifareWriteSectorsValidator
import app.card.validation.WriteSectorsResponseValidator
import logging.Logger
import ru.pelralin.mitetix.feature.card.api.models.CardWriteSectorData
import ru.pelralin.mitetix.core.schemas.enums.CardError
import ru.pelralin.mitetix.feature.mifare.impl.MifareManagerImpl
import ru.pelralin.mitetix.feature.mifare.impl.usecases.ReadBlocksAccessConditionsUseCaseImpl
import ru.pelralin.mitetix.feature.mifare.impl.usecases.WriteBlockUseCaseImpl
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinRequiredWriteCheckAppFeature
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter

class WriteSectorsCoroutine(
    val sectors: List<CardWriteSectorData>,
    val mifareManager: MifareManagerImpl,
    val accessConditionsUseCase: ReadBlocksAccessConditionsUseCaseImpl,
    val presenter: MainViewPresenter,
    val mifareClassic: MifareClassic
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(
        coroutineScope: CoroutineScope
    ) {
        // Both validators must pass before any block is written; the first failure stops the run.
        var callbackResult = Result.success(Unit)
        for (validator in listOf(
            WriteSectorsResponseValidator(sectors),
            MifareWriteSectorsValidator(mifareManager, accessConditionsUseCase, sectors)
        )) {
            callbackResult = validator.invoke()
            if (callbackResult.isFailure) break
        }
        if (callbackResult.isSuccess) {
            val logTag = "${presenter.logTag}.startProcessWriteCard"
            Logger.log("$logTag call | writeSectors:$sectors")
            // A fresh manager wraps mifareClassic here; the mifareManager field is used only by
            // validation.
            val mifareManagerImpl =
                MifareManagerImpl(mifareClassic)
            val writeBlockUseCase: WriteBlockUseCaseImpl =
                WriteBlockUseCaseImpl(
                    mifareManagerImpl
                )
            val active: Boolean =
                PelraLinRequiredWriteCheckAppFeature()
                    .execute()
            // The launch returns at once, so invoke finishes before the write does.
            presenter.presenterScope
                .launch(Dispatchers.IO) {
                    WriteCardCoroutine(
                        mifareManagerImpl, logTag, presenter, mifareClassic, sectors, active, writeBlockUseCase
                    ).run()
                }
        }
        // A failed Result always carries an exception, so exactly one of the success and failure
        // branches runs.
        if (callbackResult.exceptionOrNull() != null) {
            MainViewPresenter.reportWriteError(
                presenter, CardError.WRITE_VALIDATE_FAIL)
            MainViewPresenter.processCard(presenter, mifareClassic)
        }
    }
}
