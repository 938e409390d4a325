/*
 * Writes a list of sectors to a MIFARE Classic card, then queues a server confirmation and rescans
 * the card. run connects with retries, then for each sector authenticates with that sector's keys
 * and writes its blocks in order. The first failed connect, authentication or block write reports
 * a CardError, hands the card to MainViewPresenter.processCard and stops, so sectors written
 * before the failure stay written. On success it builds confirmation data from the presenter's
 * session id and card serial and enqueues a CardConfirmWorker that needs a network. It then resets
 * the presenter's reading state and launches a rescan of the same card.
 */
package app.viewcommands

import android.nfc.tech.MifareClassic
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import reports.ErrorItemHolder
import reports.WriteConfirmParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.toWriteBlocks
import logging.Logger
import logging.LogFormatter
import moxy.presenterScope
import ru.pelralin.mitetix.core.schemas.enums.CardError
import ru.pelralin.mitetix.feature.card.api.models.CardWriteSectorData
import ru.pelralin.mitetix.feature.card.impl.mapToWriteAuthenticateSectorData
import ru.pelralin.mitetix.feature.mifare.api.models.AuthWithKeysRetryParams
import ru.pelralin.mitetix.feature.mifare.api.models.ConnectWithRetryParams
import ru.pelralin.mitetix.feature.mifare.api.models.WriteBlockUseCaseParams
import ru.pelralin.mitetix.feature.mifare.impl.MifareManagerImpl
import ru.pelralin.mitetix.feature.mifare.impl.usecases.WriteBlockUseCaseImpl
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter
import ru.pelralin.mitetix.work.workers.CardConfirmWorker
import java.util.concurrent.TimeUnit

/**
 * isRecord is passed to every block write as the flag for verifying the block after it is written.
 */
class WriteCardCoroutine(
    private val cardManager: MifareManagerImpl,
    private val logTag: String,
    private val mainPresenter: MainViewPresenter,
    private val mifareCard: MifareClassic,
    private val sectors: List<CardWriteSectorData>,
    private val isRecord: Boolean,
    private val blockWriter: WriteBlockUseCaseImpl,
) {

    /**
     * Every failure branch returns at once, so the confirmation is queued and the state is reset
     * only when all sectors and blocks succeed.
     */
    suspend fun run() {
        val mifareRetryConnector = cardManager.connectivity
        val isMifareConnected = mifareRetryConnector.connectWithRetry(
            ConnectWithRetryParams()
        )
        // A failed connect happens before anything has been written to the card.
        if (!isMifareConnected) {
            Logger.logError(logTag, Exception("NFC fail connect"))
            MainViewPresenter.reportWriteError(mainPresenter, CardError.WRITE_FAIL_MIFARE_CONNECT)
            MainViewPresenter.processCard(mainPresenter, mifareCard)
            return
        }
        sectors.forEach { writeSector ->
            Logger.log(logTag + " prepare write | writeSector:" + writeSector.toString())
            // sectorToBlock gives the absolute index of the sector's first block; for example,
            // sector 3 starts at block 12, because sectors 0 to 31 hold 4 blocks each.
            val firstBlock = mifareCard.sectorToBlock(writeSector.number)
            val writeBlocks = toWriteBlocks(firstBlock, writeSector.blocks)
            val writeSectorData = writeSector.mapToWriteAuthenticateSectorData()

            Logger.log(logTag + " prepare write | firstBlock:" + firstBlock.toString() + " | writeBlocks:" + writeBlocks.toString())

            // Authentication is done once per sector, before any of that sector's blocks are
            // written.
            val isKeysAccepted = cardManager.authenticator.authWithKeysRetry(
                AuthWithKeysRetryParams(
                    sector = writeSectorData,
                )
            )
            if (!isKeysAccepted) {
                MainViewPresenter.reportWriteError(mainPresenter, CardError.WRITE_AUTH_BLOCKS_ERROR)
                MainViewPresenter.processCard(mainPresenter, mifareCard)
                return
            }
            writeBlocks.forEach { writeBlock ->
                val writeResult = blockWriter.invoke(
                    WriteBlockUseCaseParams(
                        authenticateSectorData = writeSectorData,
                        writeBlockData = writeBlock,
                        needVerificationAfterRecord = isRecord,
                    )
                )
                // Only an exception inside the Result counts as a failure; a success value is not
                // inspected.
                if (writeResult.exceptionOrNull() != null) {
                    MainViewPresenter.reportWriteError(mainPresenter, CardError.WRITE_ERROR)
                    MainViewPresenter.processCard(mainPresenter, mifareCard)
                    return

                }
            }
        }
        Logger.log(mainPresenter.logTag + ".sendWriteConfirm")
        val phoneNumber = PelraLinMitetixAuthorizedPhoneNumber().execute()
        val appContext = mainPresenter.context
        // A missing session id or card serial becomes an empty string, so the confirmation is
        // still queued.
        val transactionId = mainPresenter.sessionId ?: ""
        val cardSerial = mainPresenter.cardSerial ?: ""
        val confirmParams = WriteConfirmParams(transactionId, cardSerial, phoneNumber)

        Logger.log(LogFormatter.formatLogMessage("confirmCard", confirmParams))

        // The work runs only while a network is connected, and with linear backoff each retry
        // waits 10 seconds longer than the last.
        val workRequest = OneTimeWorkRequest.Builder(CardConfirmWorker::class.java)
            .setInputData(
                Data.Builder()
                    .putString("sessionId", transactionId)
                    .putString("cardSerial", cardSerial)
                    .putString("phone", phoneNumber)
                    .apply {
                        // errorType is added only when the params object is also an
                        // ErrorItemHolder.
                        if (confirmParams is ErrorItemHolder) {
                            putInt("errorType", confirmParams.errorType.itemId)
                        }
                    }
                    .build()
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
            .build()

        // enqueue does not wait for the worker, so the steps below run before the confirmation
        // reaches the server.
        WorkManager.getInstance(appContext)
            .enqueue(workRequest)

        Logger.log(logTag + " success write card")
        Logger.log(mainPresenter.logTag + ".handleSuccessRecordTicket")


        // Сбросить состояния
        mainPresenter.isReading = false
        // These fields are set before the launch below, so scanCard finds the post-record mode and
        // no pending action.
        mainPresenter.cardAction = CardReadMode.READ_AFTER_RECORD
        mainPresenter.pendingAction = NoAction()
        // Сбросить состояния END

        mainPresenter.presenterScope.launch(Dispatchers.Main) {
            // Runs in the presenter's scope on the main dispatcher, so the rescan is tied to the
            // presenter's lifetime.
            MainViewPresenter.scanCard(mainPresenter, mifareCard)
        }
    }

}
