/*
 * Dispatches callbacks for several presenters through one class that acts as both an RxJava
 * Consumer and Function, choosing behaviour by the integer type fixed at construction. accept
 * casts the incoming value and the target according to type, to report errors, reset views, run an
 * action or navigate. apply turns a loaded list into a FlagValue while caching the list, the load
 * time and the language in Hawk. A type paired with the wrong kind of target fails at the
 * unchecked cast with a ClassCastException.
 */
package app.callbacks

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import app.args.MainFragmentArgs
import com.orhanobut.hawk.Hawk
import app.core.Language
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.viewcommands.MainPresenterProvider
import app.observers.ArgScreen
import orders.OrdersState
import results.EmptyResult
import app.flag.FlagValue
import app.flag.ValueHolder
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.responses.GetTicketByOrderTariffResponseBody
import ru.pelralin.mitetix.ui.activity.ActivityViewPresenter
import ru.pelralin.mitetix.ui.help.mvp.HelpViewPresenter
import ru.pelralin.mitetix.ui.main.mvp.MainViewPresenter
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsViewPresenter
import ru.pelralin.mitetix.ui.terminalList.mvp.TerminalListViewPresenter
import java.util.Date
import java.util.Locale

/**
 * Both constructor values are exposed as JvmField so callers read them as plain fields; type must
 * match the kind of target passed, since every branch casts target without a check.
 */
class MultiCallback(target: Any?, type: Int) : Consumer<Any>, Function<Any, Any> {
    @JvmField
    val type: Int = type
    @JvmField
    val target: Any? = target

    override fun accept(obj: Any) {
        // Any type other than 6, 7, 9, 11 and 19 falls to the else branch, which treats target as
        // a TerminalListViewPresenter.
        when (this.type) {
            6 -> {
                val error = obj as Throwable
                val target = this.target as HelpViewPresenter
                target.viewState.setErrorVisible(true)
                target.networkUtils.processError(error, target, null)
                // The same empty list goes to setItems and then replaces the contents of
                // target.items, so the presenter's list ends empty after an error; loading is
                // hidden only after that.
                val items = emptyList<Nothing>()
                target.setItems(items, true)
                val list = target.items
                list.clear()
                list.addAll(items)
                target.viewState.showLoading(false)
            }
            // obj is ignored here; the target itself is the action to run.
            7 -> {
                (this.target as Runnable).run()
            }
            9 -> {
                val serverResponse = obj as ServerResponse<*>
                val message = serverResponse.message
                // Navigation happens only when message, its body and the body's service are all
                // non-null; a null at any step ends the callback without effect.
                if (message != null) {
                    val getTicketByOrderTariffResponseBody = message.body as GetTicketByOrderTariffResponseBody?
                    if (getTicketByOrderTariffResponseBody != null) {
                        val service = getTicketByOrderTariffResponseBody.service
                        if (service != null) {
                            val router = (this.target as ActivityViewPresenter).router
                            val bundle = Bundle()
                            // The record-ticket dialog is requested with the service from the
                            // response, marked as not coming from a push.
                            bundle.putSerializable("data", MainFragmentArgs(isOpenRecordTicketDialog = true, ticketForRecord = service, ticketForRecordFromPush = false))
                            router.resetToFragment(ArgScreen(bundle, 1))
                        }
                    }
                }
            }
            11 -> {
                val throwable = obj as Throwable
                val mainViewPresenter = this.target as MainViewPresenter
                // List visibility is refreshed and the selection cleared before the error is
                // handed on.
                mainViewPresenter.updateListVisibility(mainViewPresenter.servicesExceptSelected)
                mainViewPresenter.selectedService = null
                // A MainPresenterProvider of kind 7 is passed as the third argument, where the
                // other error branches pass null.
                mainViewPresenter.networkUtils.processError(throwable, mainViewPresenter, MainPresenterProvider(mainViewPresenter, 7))
            }
            19 -> {
                val throwable = obj as Throwable
                val notificationsViewPresenter = this.target as NotificationsViewPresenter
                notificationsViewPresenter.networkUtils.processError(throwable, notificationsViewPresenter, null)
            }
            else -> {
                val terminalListViewPresenter = this.target as TerminalListViewPresenter
                // obj is not read; this branch only makes the empty state visible.
                terminalListViewPresenter.viewState.setEmptyStateVisible(true)
            }
        }
    }

    override fun apply(obj: Any): Any {
        // apply has a single branch, so every type value takes it and target must be an
        // OrdersState.
        when (this.type) {
            else -> {
                val list = obj as List<*>
                // An empty list maps to EmptyResult, anything else is wrapped in ValueHolder; the
                // list is cached in either case.
                val result: FlagValue = if (list.isEmpty()) EmptyResult else ValueHolder(list)
                val ordersState = this.target as OrdersState
                val preferences = ordersState.preferences
                // checkPreferences runs before each of the three Hawk.put calls below.
                preferences.checkPreferences()
                Hawk.put("help_questions", list)
                val updateDate = Date()
                preferences.checkPreferences()
                Hawk.put("last_update_help_questions_date", updateDate)
                // The first application locale is used; when none is set get(0) returns null and
                // the device default locale takes its place.
                var locale = AppCompatDelegate.getApplicationLocales().get(0)
                if (locale == null) {
                    locale = Locale.getDefault()
                }
                val language = Language.fromLocale(locale).locale.language
                preferences.checkPreferences()
                Hawk.put("help_questions_locale", language)
                return result
            }
        }
    }

    companion object {
        @JvmField
        var instance: MultiCallback? = null
    }
}
