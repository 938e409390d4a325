package app.viewcommands

import android.nfc.tech.MifareClassic
import c8.ViewActionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.presenterScope
import app.card.validation.MifareWriteSectorsValidator
import app.card.validation.WriteSectorsResponseValidator
import r7.AppLog
import ru.pelralin.mitetix.core.schemas.enums.CardError
import ru.pelralin.mitetix.feature.mifare.impl.MifareManagerImpl
import ru.pelralin.mitetix.feature.mifare.impl.usecases.ReadBlocksAccessConditionsUseCaseImpl
import ru.pelralin.mitetix.feature.mifare.impl.usecases.WriteBlockUseCaseImpl
import ru.pelralin.mitetix.sdk.features.system.domain.usecase.PelraLinRequiredWriteCheckAppFeature
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter

class WriteSectorsCoroutine(
    val sectors: List<Any>,
    val mifareManager: MifareManagerImpl,
    val accessConditionsUseCase: ReadBlocksAccessConditionsUseCaseImpl,
    val presenter: MainViewPresenter,
    val mifareClassic: MifareClassic
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(
        coroutineScope: CoroutineScope
    ) {
        // Both validators must pass before any block is written.
        val callbackResult =
            ViewActionCallback(listOf(
                WriteSectorsResponseValidator(sectors),
                MifareWriteSectorsValidator(mifareManager, accessConditionsUseCase, sectors)
            ), 10)
                .runValidators()
        if (callbackResult.isSuccess) {
            val logTag = "${presenter.logTag}.startProcessWriteCard"
            AppLog.log("$logTag call | writeSectors:$sectors")
            // A new manager over the same tag is used for the write, separate from the validators'
            // mifareManager.
            val mifareManagerImpl =
                MifareManagerImpl(mifareClassic)
            val writeBlockUseCase: WriteBlockUseCaseImpl =
                WriteBlockUseCaseImpl(
                    mifareManagerImpl
                )
            // The feature flag is read once here and passed into the write block.
            val active: Boolean =
                PelraLinRequiredWriteCheckAppFeature()
                    .execute()
            // The write runs on IO in presenterScope, so it is not tied to this coroutine's scope.
            presenter.presenterScope
                .launch(Dispatchers.IO, block = WriteCardBlock(
                    mifareManagerImpl, logTag, presenter, mifareClassic, sectors, active, writeBlockUseCase, null))
        }
        // On validation failure, the error is reported and the same tag is processed again.
        if (callbackResult.exceptionOrNull() != null) {
            presenter.reportWriteError(
                CardError.WRITE_VALIDATE_FAIL)
            presenter.processCard(mifareClassic)
        }
    }
}
