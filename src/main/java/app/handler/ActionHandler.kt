package app.handler

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.nfc.tech.MifareClassic
import android.text.TextUtils
import app.factory.LoadMode
import app.flag.EmptyResult
import app.flag.QueryResult
import app.mifare.read.CardReadListener
import app.motion.TransitionState
import app.notifications.NotificationsCallback
import app.viewcommands.CardErrorMessage
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.gson.JsonIOException
import com.google.gson.internal.p_2
import content.StreamContent
import decoding.DecodeResult
import encoding.EncoderEntry
import flow.FlowBlock
import holder.ValueHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.EntryValue
import loading.AssetFetcherFactory
import loading.AssetResourceLoader
import loading.Loader
import loading.LoaderFactory
import loading.LoaderRegistry
import loading.UriFetcherFactory
import loading.UriResourceLoader
import logging.Logger2
import model.Entry
import moxy.presenterScope
import okhttp3.ResponseBody
import org.json.JSONException
import provision.ObjectProvider
import removal.EntryRemover
import retrofit2.Converter
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.models.CardTicket
import ru.pelralin.mitetix.core.schemas.responses.CardStatusResponseBody
import ru.pelralin.mitetix.core.schemas.responses.RemotePayTicketResponseBody
import ru.pelralin.mitetix.ui.activity.ActivityViewPresenter
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter
import ru.pelralin.mitetix.ui.settings.mvp.SettingsView
import ru.pelralin.mitetix.ui.settings.mvp.SettingsViewPresenter
import ru.pelralin.mitetix.ui.splash.mvp.SplashViewPresenter
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListView
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListViewPresenter
import rx.CallbackRunnable
import rx.Consumer2
import source.DataSource
import util.GeoUtils
import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.ArrayList
import java.util.HashMap
import java.util.Optional
import java.util.concurrent.Future

// Shared handler whose behaviour is selected by [kind].
class ActionHandler : com.bumptech.glide.load.j, p_2, Consumer2, ValueHolder, CallbackRunnable, EntryRemover,
    StreamContent, DataSource, LoaderFactory, AssetFetcherFactory, UriFetcherFactory,
    Converter<ResponseBody, Any>, ObjectProvider, CardReadListener {

    /**
     * Each method casts target to the type that its kind expects. A mismatch fails with
     * ClassCastException.
     */
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(context: Context) {
        kind = DEFAULT_KIND
        val storage = OrderFlowType.getInstance(context)
        target = storage
        // Loads storage before any value is read from it.
        storage.load()
        val accountId = storage.getValue("defaultGoogleSignInAccount")
        // Stored sign-in options are read only when a default account id exists. Their key is
        // derived from that id.
        if (!TextUtils.isEmpty(accountId)) {
            val options = storage.getValue(OrderFlowType.prefixedKey("googleSignInOptions", accountId))
            if (options != null) {
                try {
                    GoogleSignInOptions.c(options)
                } catch (e: JSONException) {
                    // Invalid stored options are ignored.
                }
            }
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 20 keeps an encoder list for findEncoder. Every other kind keeps a 4-byte buffer
        // for b, which holds exactly one Int.
        when (kind) {
            20 -> {
                this.target = ArrayList<Any>()
            }

            else -> {
                this.target = ByteBuffer.allocate(4)
            }
        }
    }

    override fun onDecodeResult(classic: MifareClassic, result: DecodeResult) {
        PaymentViewPresenter.handleCardError(
            target as PaymentViewPresenter,
        )
    }

    override fun onTagChecked(classic: MifareClassic) {
        (target as PaymentViewPresenter).setPaymentState(TransitionState.STATE_2)
    }

    override fun onCardStatusSuccess(
        classic: MifareClassic,
        response: ServerResponse,
    ) {
        val presenter = target as PaymentViewPresenter
        val ticketNo =
            ((response.message?.body as CardStatusResponseBody?)?.tickets?.firstOrNull()?.ticketNo)
        // A card with no ticket passes an empty ticket number, never null.
        val s = ticketNo ?: ""
        presenter.presenterScope.launch(
            Dispatchers.Main,
            block = FlowBlock(presenter, s, response),
        )
    }

    override fun onCardStatusFailed(classic: MifareClassic, error: Throwable) {
        PaymentViewPresenter.handleCardError(
            target as PaymentViewPresenter,
        )
    }

    override fun onReadSuccess() {}

    override fun onReadFailed(classic: MifareClassic, error: Throwable) {
        PaymentViewPresenter.handleCardError(target as PaymentViewPresenter)
    }

    override fun onTokensReady(cardSerial: String, sessionId: String) {}

    override fun onError2(e: CardErrorMessage) {
        PaymentViewPresenter.handleCardError(target as PaymentViewPresenter)
    }

    override fun accept(value: Any?) {
        when (kind) {
            5 -> {
                val presenter = target as SettingsViewPresenter
                (presenter.viewState as SettingsView).showProgress(true)
            }

            8 -> {
                val result = value as QueryResult
                val presenter = target as SplashViewPresenter
                // An empty result is only logged. Startup still proceeds.
                if (result is EmptyResult) {
                    Logger2.logError(
                        presenter.logTag() + ".recordToAnalyticsStrapiQuestionResult",
                        Throwable("Splash screen strapi questions is empty"),
                    )
                }
                presenter.proceed()
            }

            10 -> {
                val error = value as Throwable
                val presenter = target as ActivityViewPresenter
                presenter.networkUtils.processError(error, presenter, null)
            }

            17 -> {
                val callback = target as NotificationsCallback
                callback.invoke(value as ServerResponse)
            }

            else -> {
                // Rebuilds the card status with a single ticket. Name, number and current services
                // are kept from the existing first ticket, and only the available services are
                // replaced. A missing ticket leaves those fields null.
                val serverResponse = value as ServerResponse
                val presenter = target as TerminalListViewPresenter
                val list = presenter.items
                val availableServices =
                    (serverResponse.message?.body as RemotePayTicketResponseBody?)?.availableServices
                        ?: emptyList()
                val ticket = presenter.getRegions().getCardStatus()?.tickets?.firstOrNull()
                val body = CardStatusResponseBody()
                val newTicket = CardTicket()
                newTicket.ticketName = ticket?.ticketName
                newTicket.ticketNo = ticket?.ticketNo
                newTicket.currentServices = ticket?.currentServices
                newTicket.availableServices = availableServices
                body.tickets = listOf(newTicket)
                presenter.getRegions().setCardStatus(body)
                // Clears the selection before updateServicesList runs, so showSelectedService
                // reports whatever that call restores.
                presenter.selectedService = null
                list.clear()
                list.addAll(presenter.getRegions().getItems())
                presenter.updateServicesList()
                val view = presenter.viewState as TerminalListView
                view.showSelectedService(presenter.selectedService != null)
                val state = presenter.savedState
                // The map stays visible while a region and a service are both selected, or while
                // something is pending.
                val hasSelection = state.selectedRegion != null && presenter.selectedService != null
                if (!(hasSelection || state.hasPending)) {
                    view.setMapVisible(false)
                } else {
                    view.setMapVisible(true)
                }
                view.showEmptyState(list.isEmpty())
                view.showList(!list.isEmpty())
                view.showTransferSuccessDialog()
            }
        }
    }

    /**
     * Blocks until the future finishes. A failed task rethrows from get.
     */
    override fun run() {
        (target as Future<*>).get()
    }

    override fun getContentType(): String {
        return "application/octet-stream"
    }

    override fun writeTo(stream: OutputStream) {
        FileInputStream(target as File).use { input ->
            GeoUtils.copy(input, stream)
        }
    }

    @Synchronized
    @Throws(GeneralSecurityException::class)
    fun getPrimitive(): com.google.crypto.tink.n_2 {
        val handle = (target as com.google.crypto.tink.n_2).b()
        return handle
    }

    override fun createLoader(registry: LoaderRegistry): Loader {
        when (kind) {
            14 -> {
                return AssetResourceLoader(
                    target as Resources,
                    registry.build(Uri::class.java, AssetFileDescriptor::class.java),
                )
            }

            // This handler is passed as its own fetcher factory, so createFetcher supplies the
            // asset fetchers.
            13 -> {
                return AssetResourceLoader(
                    target as AssetManager,
                    this,
                )
            }

            else -> {
                // This handler is passed as the URI fetcher factory, and openUri needs target to
                // be a ContentResolver.
                return UriResourceLoader(this)
            }
        }
    }

    override fun convert(value: ResponseBody): Any? {
        // A null from the wrapped converter becomes an empty Optional rather than null.
        return Optional.ofNullable((target as Converter<ResponseBody, *>).convert(value))
    }

    override fun createFetcher(manager: AssetManager, s: String): com.bumptech.glide.load.data.d {
        return com.bumptech.glide.load.data.i_2(manager, s, 1)
    }

    override fun openUri(uri: Uri): com.bumptech.glide.load.data.d {
        return com.bumptech.glide.load.data.a_2(
            target as ContentResolver,
            uri,
            0,
        )
    }

    /**
     * Hashes the key bytes followed by the Int as four big-endian bytes, so 1 adds 00 00 00 01. A
     * null value returns before anything, including the key bytes, reaches the digest.
     */
    override fun b(bs: ByteArray, value: Any?, digest: MessageDigest) {
        val number = value as Int? ?: return
        digest.update(bs)
        val buffer = target as ByteBuffer
        // The one 4-byte buffer is shared by every caller. Lock it so that the reset, the write
        // and the read of the array happen as one step.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            // The position goes back to 0 first because putInt moves it forward by 4. Without the
            // reset a second call would overflow the buffer.
            digest.update(buffer.putInt(number).array())
        }
    }

    override fun get(): Any? {
        return this.target
    }

    override fun remove(entry: Entry): Boolean {
        val loadMode = target as LoadMode
        val orderFlowManager = loadMode.listener
        // Returns true whenever a listener exists, even when the table has no value for the entry
        // and null is passed on.
        if (orderFlowManager != null) {
            orderFlowManager.onEntry((loadMode.lookup.table as HashMap<*, *>)[entry] as EntryValue?)
            return true
        }
        return false
    }

    override fun getFileLength(): Long {
        return (this.target as File).length()
    }

    override fun D(): Any {
        throw JsonIOException(target as String?)
    }

    /**
     * The first entry whose data class accepts c wins, so the order of the list sets which encoder
     * is used for overlapping types.
     */
    @Synchronized
    fun findEncoder(c: Class<*>?): com.bumptech.glide.load.o_2? {
        val entries = target as ArrayList<EncoderEntry>
        val size = entries.size
        for (i in 0 until size) {
            val entry = entries[i]
            if (entry.dataClass.isAssignableFrom(c)) {
                return entry.encoder
            }
        }
        return null
    }

    @Synchronized
    fun clear() {
        val storage = target as OrderFlowType
        val lock = storage.lock
        // The preferences are cleared while the storage lock is held. The apply call writes to
        // disk asynchronously.
        lock.lock()
        try {
            val editor = storage.preferences.edit()
            editor.clear()
            editor.apply()
        } finally {
            lock.unlock()
        }
    }

    companion object {
        @JvmField
        var instance: ActionHandler? = null

        const val DEFAULT_KIND = 0

        /**
         * Goes through the application context so the shared instance never keeps an Activity
         * alive.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ActionHandler {
            return obtain(context.applicationContext)
        }

        /**
         * Being synchronized means that concurrent first calls still create and store only one
         * instance.
         */
        @JvmStatic
        @Synchronized
        fun obtain(context: Context): ActionHandler {
            val current = instance
            if (current != null) {
                return current
            }
            val created = ActionHandler(context)
            instance = created
            return created
        }
    }
}
