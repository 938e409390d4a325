package app.factory

import adapter.ClickAction
import alerts.AlertButtonAction
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.cache.CacheHolder
import app.cache.NotificationsCountListener
import app.core.DateTimeHelper
import app.core.ErrorHandler
import app.core.ViewUtils
import app.observers.ResultStore
import app.tariff.TariffDetailsActions
import app.util.RxSchedulers
import callbacks.Callback
import com.orhanobut.hawk.Hawk
import configs.ConfigFactory
import descriptors.TypeParameter
import di.Factory
import di.Provider
import encoding.LengthForm
import erasure.TypeParameterUpperBoundEraser
import events.NotificationsCountEvent
import injection.AppComponent
import java.io.InputStream
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.logging.Level
import listeners.SignalListener
import loading.LoaderFactory
import loading.LoaderRegistry
import loading.ModelLoader
import loading.RemoteUrl
import loading.StreamUrlLoader
import model.CodeConsumer
import model.CodeHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Logger
import providers.InstanceProvider
import resolve.DescriptorUtils
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.databinding.LayoutMitetixSnackBarBinding
import ru.pelralin.mitetix.sdk.common.PelraLinNotificationsCountCallback
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.ui.custom.MitetixSnackBarView
import rx.Scheduler
import scheduling.ConfigValue
import scheduling.SchedulerConfig
import scheduling.SchedulerFlag
import signals.Signal
import snackbar.MitetixSnackBar
import supply.Supplier
import time.Clock
import transport.Priority
import types.KotlinType
import types.Projections
import types.TypeProjection
import types.TypeProjectionImpl
import types.Variance
import typing.Flexibility
import typing.TypeAttributes

class ServiceFactory(@JvmField val kind: Int) :
    SignalListener,
    NotificationsCountListener,
    PelraLinNotificationsCountCallback,
    TariffDetailsActions,
    Logger,
    Callback,
    LoaderFactory,
    Factory,
    InstanceProvider,
    Supplier,
    ConfigFactory {

    /**
     * The first argument is not kept; only kind decides behaviour.
     */
    constructor(obj: Any?, kind: Int) : this(kind)

    @Suppress("SENSELESS_COMPARISON", "UNUSED_VARIABLE")
    override fun get(): Any? {
        // Each call builds a new object, chosen by kind. Any kind without its own branch falls
        // through to the scheduler configuration.
        return when (kind) {
            11 -> {
                val consumer = CodeConsumer()
                val app = MitetixApp.instance
                // With no app instance, the consumer is returned without a code holder.
                if (app != null) {
                    consumer.codeHolder =
                        ((app.component() as AppComponent).codeHolderProvider as Provider<*>).get() as CodeHolder
                }
                consumer
            }
            13 -> {
                val dateTimeHelper = DateTimeHelper()
                val app = MitetixApp.instance
                if (app != null) {
                    val context = ((app.component() as AppComponent).contextProvider as Provider<*>).get() as Context
                }
                dateTimeHelper
            }
            15 -> {
                ResultStore()
            }
            17 -> {
                val moshi = com.google.android.flexbox.i_2(1)
                moshi.a(com.squareup.moshi.a_2(6))
                com.squareup.moshi.f0_2(moshi)
            }
            19 -> {
                ErrorHandler()
            }
            21 -> {
                val mCodeHolder = CodeHolder()
                val app = MitetixApp.instance
                if (app != null) {
                    app.component()
                }
                mCodeHolder
            }
            23 -> {
                // Fails fast when the background scheduler has not been set.
                val scheduler: Scheduler? = RxSchedulers.background
                if (scheduler == null) {
                    throw NullPointerException("scheduler == null")
                }
                retrofit2.adapter.rxjava3.e_2(scheduler)
            }
            else -> {
                val queueExecutor = Clock(1)
                val priorityConfigs = HashMap<Priority, ConfigValue>()
                val flags = Collections.emptySet<SchedulerFlag>()
                if (flags == null) {
                    throw NullPointerException("Null flags")
                }
                // 24 * 60 * 60 * 1000 is one day in milliseconds, 86,400,000.
                priorityConfigs[Priority.DEFAULT] = ConfigValue(30000L, 24 * 60 * 60 * 1000L, flags)
                if (flags == null) {
                    throw NullPointerException("Null flags")
                }
                priorityConfigs[Priority.HIGHEST] = ConfigValue(1000L, 24 * 60 * 60 * 1000L, flags)
                if (flags == null) {
                    throw NullPointerException("Null flags")
                }
                val idleFlags = Collections.unmodifiableSet(
                    HashSet(
                        Arrays.asList(SchedulerFlag.DEVICE_IDLE)
                    )
                )
                if (idleFlags == null) {
                    throw NullPointerException("Null flags")
                }
                // VERY_LOW uses one day for both values and carries the DEVICE_IDLE flag instead
                // of the empty flag set.
                priorityConfigs[Priority.VERY_LOW] = ConfigValue(
                    24 * 60 * 60 * 1000L,
                    24 * 60 * 60 * 1000L,
                    idleFlags
                )
                // Only DEFAULT, HIGHEST and VERY_LOW get entries here. A Priority value added
                // without its own entry makes every call that reaches this branch throw.
                if (priorityConfigs.keys.size < Priority.values().size) {
                    throw IllegalStateException("Not all priorities have been configured")
                }
                HashMap<Any, Any>()
                SchedulerConfig(
                    queueExecutor,
                    priorityConfigs
                )
            }
        }
    }

    override fun onNotificationsCountUpdated(count: Int) {
        when (kind) {
            // Kind 1 only posts the count on the default EventBus and leaves the stored count
            // untouched.
            1 -> {
                EventBus.getDefault().post(NotificationsCountEvent(count))
            }
            else -> {
                // The stored count is read before it is overwritten, so the cache hears only of
                // changes. The default is 0, so a first count of 0 is not passed on.
                if (Hawk.get<Int>("NOTIFICATIONS_COUNT", 0) != count) {
                    CacheHolder.cache.onNotificationsCountUpdated(count)
                }
                Hawk.put("NOTIFICATIONS_COUNT", count)
            }
        }
    }

    override fun build(registry: LoaderRegistry): ModelLoader {
        return StreamUrlLoader(registry.build(RemoteUrl::class.java, InputStream::class.java), 1)
    }

    override fun teardown() {}

    /**
     * Both log overloads write to standard output, with the level in brackets.
     */
    override fun log(logLevel: Level, messageType: String, e: Throwable) {
        System.out.println("[" + logLevel + "] " + messageType)
        e.printStackTrace(System.out)
    }

    override fun log(logLevel: Level, logMessage: String) {
        System.out.println("[" + logLevel + "] " + logMessage)
    }

    override fun onSignal(signal: Signal?) {}

    override fun onServiceClick(aService: CardAvailableService) {}

    override fun onServiceMoreClick(aService: CardAvailableService?) {}

    override fun onServiceInfoClick(aService: CardAvailableService?) {}

    override fun onTariffClick(tariff: QuariVexData) {}

    companion object {

        @JvmStatic
        fun flexibleType(
            parameter: TypeParameter,
            typeAttr: TypeAttributes,
            typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser,
            erasedUpperBound: KotlinType,
        ): TypeProjection {
            var attrs: TypeAttributes = typeAttr
            // Non-raw attributes are forced to INFLEXIBLE, so the lower-bound branch is reached
            // only for raw types.
            if (!typeAttr.isRaw) {
                attrs = typeAttr.withFlexibility(Flexibility.INFLEXIBLE)
            }
            return when (attrs.flexibility) {
                Flexibility.FLEXIBLE_LOWER_BOUND -> {
                    val keyType: Variance = Variance.INVARIANT
                    TypeProjectionImpl(erasedUpperBound, keyType)
                }
                Flexibility.FLEXIBLE_UPPER_BOUND, Flexibility.INFLEXIBLE -> {
                    // When the parameter cannot appear in out position, the projection is an
                    // invariant Nothing.
                    if (!parameter.variance.allowsOutPosition) {
                        val keyType: Variance = Variance.INVARIANT
                        return TypeProjectionImpl(DescriptorUtils.builtIns(parameter).nothingType, keyType)
                    }
                    val parameters = erasedUpperBound.constructor.parameters
                    // An upper bound that has its own type parameters is projected as out.
                    // Otherwise the result is a star projection.
                    if (parameters.isNotEmpty()) {
                        val keyType: Variance = Variance.OUT_VARIANCE
                        return TypeProjectionImpl(erasedUpperBound, keyType)
                    }
                    Projections.starProjection(parameter, attrs)
                }
            }
        }

        @JvmStatic
        @JvmOverloads
        fun makeSnackBar(
            view: View,
            message: String,
            duration: LengthForm = LengthForm.LONG,
            action: AlertButtonAction? = null
        ): MitetixSnackBar {
            var result: ViewGroup? = null
            var current: View? = view
            // Walk up from the view. A CoordinatorLayout ends the search at once, and so does the
            // FrameLayout with the content id. Any other FrameLayout is only a fallback, so the
            // highest one passed wins if neither is found.
            do {
                if (current is CoordinatorLayout) {
                    result = current
                    break
                } else if (current is FrameLayout) {
                    if (current.id == android.R.id.content) {
                        result = current
                        break
                    } else {
                        // Keep the frame as a fallback and go on looking for a CoordinatorLayout
                        result = current
                    }
                }
                val parent: ViewParent? = current?.parent
                current = if (parent is View) parent else null
            } while (current != null)
            // Reached only when no CoordinatorLayout or FrameLayout is an ancestor of the view, or
            // the view itself.
            if (result == null)
                throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

            // attachToRoot is false, so the view is not added to result here. The parent only
            // supplies layout parameters.
            val binding =
                LayoutMitetixSnackBarBinding.inflate(
                    LayoutInflater.from(view.getContext()),
                    result,
                    false
                )

            val snackBar = MitetixSnackBar(result, binding.root)

            val root: MitetixSnackBarView = binding.root
            root.setMessageText(message)
            // Text gravity depends on whether an action button is shown.
            root.setMessageTextGravity(action != null)
            val actionButton: TextView = root.binding.actionButton
            ViewUtils.setVisible(actionButton, action != null)
            // With no action the button is hidden and gets empty text.
            actionButton.setText(action?.text ?: "")
            actionButton.setOnClickListener(ClickAction(18, action, snackBar))
            snackBar.setDuration(duration.length)
            return snackBar

        }

    }
}
