package app.dispatch

import actions.PresenterAction
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.Parcel
import app.network.ApiModule
import app.metadata.MappedScope
import app.util.BaseHelper
import binary.JvmMetadataVersion
import callbacks.ItemCallback
import classdata.ClassData
import classdata.ClassDataFinder
import com.bumptech.glide.load.data.q_2
import com.bumptech.glide.manager.o_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import config.AppContextHolder
import descriptors.ElementSource
import descriptors.PackageFragmentProvider
import descriptors.PackageFragments
import di.ContextBundle
import events.EventStore
import finder.KotlinClassFinder
import fragments.SerializedPackageFragment
import gms.ServiceClient
import holder.ValueHolder
import inject.InstanceProvider
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Collections
import javamodel.JavaClass
import kotlin.reflect.d0_2
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException
import loader.ContextLoader
import loader.LocalUriLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ResourceLoader
import loader.UriFetcherFactory
import app.classid.ClassId
import naming.FqName
import okhttp3.logging.HttpLoggingInterceptor
import options.Option
import params.ClientParams
import proto.Type
import proto.TypeBuilder
import proto.TypeTable
import provision.ValueProvider
import reactive.ItemConsumer
import recaptcha.ParcelCodec
import recaptcha.RecaptchaClient
import recaptcha.RecaptchaServiceProxy
import recaptcha.ResultCallback
import runtime.KotlinClassHandle
import runtime.KotlinClassLoader
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.ui.main.mvp.MainView
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsView
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsViewPresenter
import ru.pelralin.mitetix.ui.selectTariff.SelectTariffFragment
import ru.pelralin.mitetix.ui.settings.mvp.SettingsViewPresenter
import storage.LockHandle
import utils.NetworkUtils
import utils.TariffActionListener

// What each member does depends on [kind]; [payload] is the object it works on.
open class TaggedHolder : TariffActionListener, o_2, OnCompleteListener<Any?>, ValueProvider, com.google.android.gms.common.api.internal.o_2, KotlinClassFinder, ItemCallback, ClassDataFinder, LoaderFactory, UriFetcherFactory, LockHandle, InstanceProvider, com.bumptech.glide.load.data.e_2, ElementSource, ItemConsumer {
    companion object {
        @Volatile
        @JvmField
        var instance: TaggedHolder? = null
    }

    /**
     * Selects which branch get, accept, createLoader and toString take; each constructor sets it
     * once.
     */
    val kind: Int
    val payload: Any?

    override fun e(): Any? {
        // Payload must be a ByteBuffer. The same buffer is returned, rewound to 0 so every caller
        // reads from the start. The Buffer cast calls the base position method, which exists on
        // every Java runtime.
        val byteBuffer: ByteBuffer = payload as ByteBuffer
        (byteBuffer as Buffer).position(0)
        return byteBuffer
    }

    override fun findByClassId(classId: ClassId, jvmMetadataVersion: JvmMetadataVersion): ValueHolder? {
        // Nested names become binary names: package a.b with relative name Outer.Inner gives
        // "a.b.Outer$Inner". The root package gets no prefix and no leading dot.
        val className: String = classId.relativeClassName().asString()
            .replace('.', '$')
        val fqName: String
        if (classId.packageFqName().isRoot()) {
            fqName = className
        } else {
            fqName = classId.packageFqName().toString() + "." + className
        }
        // Payload must be a ClassLoader; a null class or a null handle ends the lookup with null.
        val annotationClass: Class<*>? = d0_2.Z(payload as ClassLoader, fqName)
        if (annotationClass != null) {
            val sourceElement: KotlinClassHandle? = KotlinClassLoader.create(annotationClass)
            if (sourceElement != null)
                return ValueHolder(sourceElement, 20)
        }
        return null
    }

    override fun findByJavaClass(javaClass: JavaClass, jvmMetadataVersion: JvmMetadataVersion): ValueHolder? {
        // Used as is, with no '.' to '$' rewrite, unlike findByClassId.
        val fqName: String = javaClass.fqName()
            .asString()
        val annotationClass: Class<*>? = d0_2.Z(payload as ClassLoader, fqName)
        if (annotationClass != null) {
            val sourceElement: KotlinClassHandle? = KotlinClassLoader.create(annotationClass)
            if (sourceElement != null)
                return ValueHolder(sourceElement, 20)
        }
        return null
    }

    override fun get(): Any? {
        when (kind) {
            9 -> {
                val context: Context = (payload as AppContextHolder).context as Context
                val primaryOption: Option = Option(1)
                val secondaryOption: Option = Option(0)
                return ContextBundle(context, primaryOption, secondaryOption, 18)
            }
            else -> {
                // Any kind other than 9 expects an ApiModule payload. BASIC logs request and
                // response lines only, without headers or bodies.
                val module: ApiModule = payload as ApiModule
                val logger: HttpLoggingInterceptor = HttpLoggingInterceptor(androidx.constraintlayout.core.state.a_2(module, 20))
                logger.level = HttpLoggingInterceptor.Level.BASIC
                return logger
            }
        }
    }

    fun add(value: Any?) {
        (payload as ArrayList<Any?>).add(value)
    }

    /**
     * A null element adds nothing, unlike add. Collection is tested before Iterable so collections
     * go through one addAll, and an Iterator is drained. Spreading arrayOf(1, 2) onto [0] gives
     * [0, 1, 2]; any other type throws.
     */
    fun addSpread(element: Any?) {
        val target: ArrayList<Any?> = payload as ArrayList<Any?>
        if (element == null) {
            return
        }
        when (element) {
            is Array<*> -> {
                // Empty arrays are skipped, so the capacity is left alone.
                if (element.size > 0) {
                    target.ensureCapacity(target.size + element.size)
                    Collections.addAll(target, *element)
                }
            }
            is Collection<*> -> {
                target.addAll(element)
            }
            is Iterable<*> -> {
                for (item in element)
                    target.add(item)
            }
            is Iterator<*> -> {
                val it: Iterator<*> = element
                while (it.hasNext())
                    target.add(it.next())
            }
            else -> {
                throw UnsupportedOperationException(
                    "Don't know how to spread " + element.javaClass.toString()
                )
            }
        }
    }

    fun typeAt(i: Int): Type {
        return (payload as List<*>)
            .get(i) as Type
    }

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * numClusters is only the initial capacity; the list starts empty.
     */
    constructor(numClusters: Int) {
        this.kind = 8
        this.payload = ArrayList<Any?>(numClusters)
    }

    /**
     * The payload set is locked only while wrapping; the view then reads the live set without that
     * lock.
     */
    fun unmodifiableView(): Set<Any?> {
        synchronized(payload as HashSet<*>) {
            return Collections.unmodifiableSet(payload as HashSet<Any?>)
        }
    }

    override fun onTariffSelected(tariff: QuariVexData) {
        (payload as SelectTariffFragment)
            .presenter
            .selectTariff(tariff)
    }

    /**
     * Only tariff selection is handled; these callbacks do nothing.
     */
    override fun onServiceSelected(service: CardAvailableService) {
    }

    override fun b() {
    }

    override fun onServiceRemoved(service: CardAvailableService) {
    }

    override fun onDismiss() {
    }

    override fun onServiceDetails(service: CardAvailableService) {
    }

    /**
     * Payload must be ClientParams. The parcel carries the interface token, the callback binder
     * built around tcs, the non-null marker 1 and then the params, sent as transaction 2.
     */
    override fun accept(client: Any?, completionSource: Any?) {
        val service: ServiceClient = client as RecaptchaClient
        val tcs: TaskCompletionSource<*> = completionSource as TaskCompletionSource<*>
        val sandboxedDeps: ClientParams = payload as ClientParams
        val callback: ResultCallback = ResultCallback(tcs, 0)
        val proxy: RecaptchaServiceProxy = service.getService() as RecaptchaServiceProxy
        val obtain: Parcel = Parcel.obtain()
        obtain.writeInterfaceToken("com.google.android.gms.recaptchabase.internal.IRecaptchaBaseService")
        val any = ParcelCodec.version
        obtain.writeStrongBinder(callback)
        obtain.writeInt(1)
        sandboxedDeps.writeToParcel(obtain, 0)
        proxy.transact(obtain, 2)
    }

    override fun accept(value: Any?) {
        when (kind) {
            5 -> {
                val error: Throwable = value as Throwable
                val presenter: SettingsViewPresenter = payload as SettingsViewPresenter
                val networkUtils: NetworkUtils = presenter.networkUtils
                networkUtils.processError(error, presenter, PresenterAction(presenter, 3))
            }
            // The value is ignored; only the progress indicator is shown.
            11 -> {
                ((payload as MainViewPresenter).viewState as MainView).showProgress(true)
            }
            else -> {
                val presenter: NotificationsViewPresenter = payload as NotificationsViewPresenter
                presenter.notifications.clear()
                val handler: Handler = presenter.handler
                // Both callbacks are removed so that no refresh posted earlier runs after the list
                // is cleared.
                handler.removeCallbacks(presenter.refreshRunnable)
                handler.removeCallbacks(presenter.pendingRunnable)
                (presenter.viewState as NotificationsView).onNotificationsCleared()
            }
        }
    }

    /**
     * With bit 1 of bitField set, every entry from firstMarkedIndex on is rebuilt with marked true
     * and bit 2 set; earlier entries stay. With 4 types and firstMarkedIndex 2, entries 2 and 3
     * are marked. Without the bit the list is kept as given.
     */
    constructor(typeTable: TypeTable) {
        this.kind = 24
        var resultList: List<Type> = typeTable.typeList
        if ((typeTable.bitField and 1) == 1) {
            val startIndex: Int = typeTable.firstMarkedIndex
            resultList = resultList.mapIndexed { index, item ->
                if (index < startIndex) {
                    item
                } else {
                    val builder: TypeBuilder = Type.newBuilder(item)
                    builder.bitField = builder.bitField or 2
                    builder.marked = true
                    val built: Type = builder.buildPartial()
                    // A rebuilt type that is not fully initialized aborts construction with
                    // UninitializedMessageException.
                    if (!built.isInitialized()) {
                        throw UninitializedMessageException()
                    }
                    built
                }
            }
        }
        this.payload = resultList
    }

    constructor(dependencies: ValueHolder) {
        this.kind = 2
        val constants: HashMap<Any?, Any?> = dependencies.value as HashMap<Any?, Any?>
        // Copied before wrapping, so later changes to the dependencies map do not show through.
        this.payload = Collections.unmodifiableMap(HashMap(constants))
    }

    /**
     * marker only selects this overload. Kind 21 keeps insertion order; kinds other than 21 and 1
     * get a HashSet, which unmodifiableView expects.
     */
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            21 -> {
                this.payload = LinkedHashMap<Any?, Any?>()
            }
            1 -> {
                this.payload = EventStore(0)
            }
            else -> {
                this.payload = HashSet<Any?>()
            }
        }
    }

    override fun findClassData(classId: ClassId): ClassData? {
        val provider: PackageFragmentProvider = payload as PackageFragmentProvider
        val packageFqName: FqName = classId.packageFqName()
        // Returns the first hit in collect order; fragments that are not serialized are skipped.
        for (part in PackageFragments.collect(provider, packageFqName)) {
            if (part is SerializedPackageFragment) {
                val result: ClassData? = part.classDataFinder.findClassData(classId)
                if (result != null) {
                    return result
                }
            }
        }
        return null
    }

    override fun lock() {
        (payload as java.util.concurrent.locks.ReentrantLock).lock()
    }

    /**
     * Must follow lock on the same thread, or ReentrantLock throws IllegalMonitorStateException.
     */
    override fun unlock() {
        (payload as java.util.concurrent.locks.ReentrantLock).unlock()
    }

    override fun createLoader(command: LoaderRegistry): Loader {
        when (kind) {
            13 -> {
                return ContextLoader(payload as Context, 0)
            }
            14 -> {
                return ResourceLoader(payload as Resources, command.build(Uri::class.java, InputStream::class.java))
            }
            else -> {
                // createFetcher on this holder casts payload to a ContentResolver.
                return LocalUriLoader(this)
            }
        }
    }

    override fun createFetcher(uri: Uri): com.bumptech.glide.load.data.d {
        return q_2(payload as ContentResolver, uri)
    }

    /**
     * Counts down whether the task succeeded, failed or was cancelled.
     */
    override fun onComplete(task: Task<Any?>) {
        (payload as java.util.concurrent.CountDownLatch).countDown()
    }

    override fun toString(): String {
        when (kind) {
            10 -> {
                return "TracerFeature::" + payload as String
            }
            22 -> {
                val pair: MappedScope = payload as MappedScope
                // Appends only the keys of the delegated map, not its values.
                return pair
                    .toString() + ": " + (BaseHelper.invokeNoArgs(pair.entriesDelegate, MappedScope.delegatedProperties[0]) as Map<*, *>).keys
            }
            3 -> {
                return super.toString() + "{fragment=" + (payload as com.bumptech.glide.manager.l) + "}"
            }
            else -> {
                return super.toString()
            }
        }
    }
}
