/*
 * Serves as a multi-purpose helper whose behaviour is picked by the integer kind given at
 * construction. As a Provider it builds a kind-specific object on each get. As a
 * notifications-count listener it either posts the count on EventBus or caches it in Hawk and
 * forwards changes. As an EventBus Logger it prints to standard output, and its tariff callbacks
 * do nothing. The companion builds a snackbar by walking up the view tree to find a host layout.
 */
package app.factory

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
import com.orhanobut.hawk.Hawk
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import encoding.LengthForm
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.logging.Level
import javax.inject.Provider
import model.CodeHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Logger
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.core.schemas.models.CardAvailableService
import ru.pelralin.mitetix.databinding.LayoutMitetixSnackBarBinding
import ru.pelralin.mitetix.sdk.common.PelraLinNotificationsCountCallback
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.ui.custom.MitetixSnackBarView
import snackbar.AlertButtonAction
import snackbar.MitetixSnackBar

/**
 * Only get and onNotificationsCountUpdated read kind; the logging and tariff members behave the
 * same for every kind.
 */
class ServiceFactory(@JvmField val kind: Int) :
    NotificationsCountListener,
    PelraLinNotificationsCountCallback,
    TariffDetailsActions,
    Logger,
    Provider<Any?> {

    constructor(obj: Any?, kind: Int) : this(kind)

    @Suppress("SENSELESS_COMPARISON", "UNUSED_VARIABLE")
    override fun get(): Any? {
        // Each call builds a new object, chosen by kind. Any kind without its own branch gives
        // null.
        return when (kind) {
            13 -> {
                DateTimeHelper()
            }
            15 -> {
                ResultStore()
            }
            17 -> {
                Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            }
            19 -> {
                ErrorHandler()
            }
            21 -> {
                // The safe-call chain gives null when the app instance or its component is not yet
                // available.
                MitetixApp.instance?.appComponent?.codeHolderProvider?.get()
            }
            23 -> {
                // Rx calls made through Retrofit with this factory subscribe on the io scheduler.
                RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())
            }
            // The other kinds built a library's scheduler settings, which this app does not use.
            else -> null
        }
    }

    override fun onNotificationsCountUpdated(count: Int) {
        // Kind 1 posts the count as a CodeHolder event on the default EventBus and skips the Hawk
        // cache entirely.
        when (kind) {
            1 -> {
                EventBus.getDefault().post(CodeHolder(count))
            }
            else -> {
                // The cache is told only when the count differs from the stored one, which
                // defaults to 0. For example, stored 3 and new 3 gives no callback, and a first
                // count of 0 with nothing stored gives none either.
                if (Hawk.get<Int>("NOTIFICATIONS_COUNT", 0) != count) {
                    CacheHolder.cache.onNotificationsCountUpdated(count)
                }
                // The write comes after the comparison so the next call compares against this
                // count.
                Hawk.put("NOTIFICATIONS_COUNT", count)
            }
        }
    }

    /**
     * Prints the level and message, then the stack trace, to standard output.
     */
    override fun log(logLevel: Level, messageType: String, e: Throwable) {
        System.out.println("[" + logLevel + "] " + messageType)
        e.printStackTrace(System.out)
    }

    override fun log(logLevel: Level, logMessage: String) {
        System.out.println("[" + logLevel + "] " + logMessage)
    }

    /**
     * The tariff and service callbacks have empty bodies, so selecting anything here has no
     * effect.
     */
    override fun onTariffSelected(tariff: QuariVexData) {}

    override fun onServiceSelected(service: CardAvailableService) {}

    override fun onServiceReturn(service: CardAvailableService) {}

    override fun selectLocation(service: CardAvailableService) {}

    override fun onConfirm() {}

    companion object {

        /**
         * JvmOverloads generates Java overloads that fill in the default duration and action.
         */
        @JvmStatic
        @JvmOverloads
        fun makeSnackBar(
            view: View,
            message: String,
            duration: LengthForm = LengthForm.LONG,
            action: AlertButtonAction? = null
        ): MitetixSnackBar {
            // The walk upward stops at the first CoordinatorLayout or the content frame. Otherwise
            // result keeps the last FrameLayout passed, which is the outermost one. A view inside
            // frame A inside frame B, with no coordinator, ends with B.
            var result: ViewGroup? = null
            var current: View? = view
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
            // Reached only when no ancestor, or the view itself, is a FrameLayout or
            // CoordinatorLayout.
            if (result == null)
                throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

            // Passing result with attachToRoot false gives the layout its parent's params while
            // leaving the attaching to MitetixSnackBar.
            val binding =
                LayoutMitetixSnackBarBinding.inflate(
                    LayoutInflater.from(view.getContext()),
                    result,
                    false
                )

            val snackBar = MitetixSnackBar(result, binding.root)

            val root: MitetixSnackBarView = binding.root
            root.setMessageText(message)
            // Message gravity changes depending on whether an action button is shown.
            root.setMessageTextGravity(action != null)
            val actionButton: TextView = root.binding.actionButton
            ViewUtils.setVisible(actionButton, action != null)
            actionButton.setText(action?.actionButtonText ?: "")
            // The click runs the action's callback, if any, and then dismisses the snackbar.
            actionButton.setOnClickListener {
                action?.onActionClick?.invoke()
                snackBar.dismiss()
            }
            snackBar.setDuration(duration.length)
            return snackBar

        }

    }
}
