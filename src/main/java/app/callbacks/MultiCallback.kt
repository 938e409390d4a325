package app.callbacks

import android.content.res.AssetManager
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import app.args.MainFragmentArgs
import checks.ServiceConstants
import clusteritems.MapItem
import clustering.MarkerRenderer
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.orhanobut.hawk.Hawk
import app.core.Language
import contracts.ResultContract
import coroutines.ResumableContinuation
import di.InstanceFactory
import functions.CallbackRunnable
import functions.Consumer2
import functions.Mapper
import io.reactivex.rxjava3.internal.operators.observable.i_2
import io.reactivex.rxjava3.internal.operators.observable.w_2
import listeners.ResultListener
import crypto.loader.ConcealLoader
import app.viewcommands.MainPresenterProvider
import mapevents.MarkerClickListener
import mapobjects.MapMarker
import modelloading.AssetFetcherFactory
import modelloading.AssetLoader
import modelloading.Loader
import modelloading.LoaderFactory
import modelloading.LoaderRegistry
import modules.CacheModule
import app.observers.ArgScreen
import okhttp3.Cache
import orders.OrdersState
import storage.AppPreferences
import reactive.BufferDefaults
import reactive.ObservableStream
import results.EmptyResult
import results.LoadResult
import app.flag.ValueHolder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.responses.GetTicketByOrderTariffResponseBody
import ru.pelralin.mitetix.ui.activity.ActivityViewPresenter
import ru.pelralin.mitetix.ui.help.mvp.HelpViewPresenter
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsViewPresenter
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListViewPresenter
import sources.ScalarSource
import streamloading.StreamLoader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Date
import java.util.EnumMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * Each method casts target to the class its type value expects, so a target of the wrong class for
 * its type fails with ClassCastException.
 */
class MultiCallback : ResultListener, Mapper<Any, Any>, Encoder<Any>, com.bumptech.glide.manager.o_2, ObjectConstructor<Any>, Consumer2<Any>, MarkerClickListener, LoaderFactory, AssetFetcherFactory, Option.CacheKeyUpdater<Any>, InstanceFactory<Any>, Callback<Any>, ResultContract {
    @JvmField
    val type: Int
    @JvmField
    val target: Any?

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Types 1, 3, 13 and 15 get a fresh target. Every other type gets a ConcealLoader marked as
     * loaded but not succeeded, with no error.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            1 -> target = HashSet<Any?>()
            // Eight bytes is exactly one Long, as written by update().
            3 -> target = ByteBuffer.allocate(8)
            13 -> target = HashMap<Any?, Any?>()
            15 -> target = org.greenrobot.eventbus.j(14)
            else -> {
                val concealLoader = ConcealLoader()
                concealLoader.loaded = true
                concealLoader.loadSucceeded = false
                concealLoader.loadError = null
                OrderFlowType()
                target = concealLoader
            }
        }
    }

    /**
     * The module argument is not stored. get() later wraps the provider's File in an OkHttp Cache.
     */
    constructor(module: CacheModule, fileProvider: com.google.android.datatransport.runtime.scheduling.persistence.e_2) {
        this.type = 16
        this.target = fileProvider
    }

    override fun build(registry: LoaderRegistry): Loader {
        return when (this.type) {
            12 -> AssetLoader(this.target as AssetManager, this)
            else -> StreamLoader(this.target as org.greenrobot.eventbus.j)
        }
    }

    /**
     * Retrofit calls this for any HTTP status, so error statuses also resume as success. Callers
     * must check the response.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        (this.target as ResumableContinuation<Any?>).resumeWith(Result.success(response))
    }

    override fun construct(): Any {
        val type = this.target as Type
        // The target must be a parameterized type such as EnumMap<Color, String>. From that,
        // EnumMap(Color::class.java) is built. A raw EnumMap or a non-class key type throws
        // JsonIOException.
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        val keyType = type.actualTypeArguments[0]
        if (keyType is Class<*>) {
            // The enum key class is only known at runtime; the type argument is erased.
            @Suppress("UNCHECKED_CAST")
            val keyClass = keyType as Class<Nothing>
            return EnumMap<Nothing, Any>(keyClass)
        }
        throw JsonIOException("Invalid EnumMap type: " + type.toString())
    }

    override fun accept(obj: Any) {
        when (this.type) {
            // The error leaves the help list empty. The error view is shown before handling and
            // loading is hidden last.
            6 -> {
                val error = obj as Throwable
                val target = this.target as HelpViewPresenter
                target.viewState.setErrorVisible(true)
                target.networkUtils.processError(error, target, null)
                val items = emptyList<Nothing>()
                target.setItems(items, true)
                val list = target.items
                list.clear()
                list.addAll(items)
                target.viewState.setLoading(false)
            }
            7 -> {
                (this.target as CallbackRunnable).run()
            }
            // The screen only resets when message, body and service are all non-null. Otherwise
            // the response is ignored.
            9 -> {
                val serverResponse = obj as ServerResponse<*>
                val message = serverResponse.message
                if (message != null) {
                    val getTicketByOrderTariffResponseBody = message.body as GetTicketByOrderTariffResponseBody?
                    if (getTicketByOrderTariffResponseBody != null) {
                        val service = getTicketByOrderTariffResponseBody.service
                        if (service != null) {
                            val router = (this.target as ActivityViewPresenter).router
                            val bundle = Bundle()
                            bundle.putSerializable("data", MainFragmentArgs(service, false, 24))
                            router.resetToFragment(ArgScreen(bundle, 1))
                        }
                    }
                }
            }
            11 -> {
                val throwable = obj as Throwable
                val mainViewPresenter = this.target as MainViewPresenter
                // List visibility is refreshed and currentRequest cleared before the error is
                // handed on.
                mainViewPresenter.updateListVisibility(mainViewPresenter.listState.items)
                mainViewPresenter.currentRequest = null
                mainViewPresenter.networkUtils.processError(throwable, mainViewPresenter, MainPresenterProvider(mainViewPresenter, 7))
            }
            19 -> {
                val throwable = obj as Throwable
                val notificationsViewPresenter = this.target as NotificationsViewPresenter
                notificationsViewPresenter.networkUtils.processError(throwable, notificationsViewPresenter, null)
            }
            else -> {
                val terminalListViewPresenter = this.target as TerminalListViewPresenter
                terminalListViewPresenter.viewState.setEmptyStateVisible(true)
            }
        }
    }

    override fun apply(obj: Any): Any {
        when (this.type) {
            2 -> {
                val error = obj as ObservableStream
                val mapper = org.greenrobot.eventbus.j(this.target as AtomicInteger, 1)
                val bufferSize = BufferDefaults.BUFFER_SIZE
                // Concurrency is unbounded. Both limits must be positive or the check rejects
                // them.
                ServiceConstants.requirePositive(Int.MAX_VALUE, "maxConcurrency")
                ServiceConstants.requirePositive(bufferSize, "bufferSize")
                // A ScalarSource is mapped from its current value. A null value returns the shared
                // e_2.a instance.
                if (error is ScalarSource) {
                    val value = error.get()
                    if (value == null) {
                        return io.reactivex.rxjava3.internal.operators.observable.e_2.a
                    }
                    return w_2(value, mapper)
                }
                return i_2(error, mapper, bufferSize)
            }
            else -> {
                val list = obj as List<*>
                // An empty list yields EmptyResult but is still cached below.
                val result: LoadResult = if (list.isEmpty()) EmptyResult else ValueHolder(list)
                val ordersState = this.target as OrdersState
                val preferences = ordersState.preferences as AppPreferences
                preferences.checkPreferences()
                Hawk.put("help_questions", list)
                val updateDate = Date()
                preferences.checkPreferences()
                Hawk.put("last_update_help_questions_date", updateDate)
                // The first application locale can be null when none is set, so the default locale
                // is used.
                var locale = AppCompatDelegate.getApplicationLocales().get(0)
                if (locale == null) {
                    locale = Locale.getDefault()
                }
                // The stored language comes from the Language mapping, not the raw locale.
                val language = Language.fromLocale(locale).locale.language
                preferences.checkPreferences()
                Hawk.put("help_questions_locale", language)
                return result
            }
        }
    }

    /**
     * The digest gets the key bytes, then the value as 8 big-endian bytes. For example, 1L adds 00
     * 00 00 00 00 00 00 01.
     */
    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {
        val longValue = value as Long
        val buffer = this.target as ByteBuffer
        messageDigest.update(keyBytes)
        // The buffer is shared, so access is locked. Its position goes back to 0 so putLong does
        // not overflow on reuse. The Buffer cast keeps the call binding to Buffer.position on
        // runtimes without the ByteBuffer override.
        synchronized(buffer) {
            (buffer as Buffer).position(0)
            messageDigest.update(buffer.putLong(longValue).array())
        }
    }

    override fun buildFetcher(assetManager: AssetManager, path: String): com.bumptech.glide.load.data.d<*> {
        return com.bumptech.glide.load.data.i_2(assetManager, path, 0)
    }

    override fun onMarkerClick(marker: MapMarker): Boolean {
        val renderer = this.target as MarkerRenderer
        val listener = renderer.itemClickListener
        // The click is consumed only when a listener exists. A marker missing from the cache
        // passes null to it.
        if (listener != null) {
            listener.onItemClick((renderer.markerCache.target as HashMap<*, *>)[marker] as MapItem?)
            return true
        }
        return false
    }

    override fun get(): Any {
        return Cache((this.target as com.google.android.datatransport.runtime.scheduling.persistence.e_2).get() as File)
    }

    override fun encode(data: Any, file: File, options: Options): Boolean {
        val inputStream = data as InputStream
        val arrayPool = this.target as com.bumptech.glide.load.engine.bitmap_recycle.b
        // A 64 KiB array is taken from the pool and always returned in finally.
        val buffer = arrayPool.c(ByteArray::class.java, 65536) as ByteArray
        var success = false
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                fos.write(buffer, 0, read)
            }
            // Closing inside try means a close failure counts as failure. The second close in
            // finally then only swallows errors.
            fos.close()
            success = true
        } catch (ie: IOException) {
            // Level 3 is Log.DEBUG.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", ie)
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (ignored: IOException) {
                }
            }
            arrayPool.put(buffer)
        }
        return success
    }

    override fun onFailure(call: Call<Any>, throwable: Throwable) {
        (this.target as ResumableContinuation<Any?>).resumeWith(Result.failure(throwable))
    }

    override fun toString(): String {
        return when (this.type) {
            // Type 4 appends the fragment to the default description.
            4 -> {
                val sb = StringBuilder()
                sb.append(super.toString())
                sb.append("{fragment=")
                val fragment = this.target as com.bumptech.glide.manager.y_2
                sb.append(fragment)
                sb.append('}')
                sb.toString()
            }
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var instance: MultiCallback? = null
    }
}
