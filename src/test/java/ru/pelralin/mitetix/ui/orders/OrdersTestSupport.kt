package ru.pelralin.mitetix.ui.orders

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.robolectric.Shadows.shadowOf
import ru.pelralin.mitetix.awaitMain
import ru.pelralin.mitetix.awaitScreen
import ru.pelralin.mitetix.currentScreen
import ru.pelralin.mitetix.individual.R
import ru.pelralin.mitetix.loginThroughSdk
import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.organization.domain.models.CreateUserOrganizationParams
import ru.pelralin.mitetix.sdk.features.organization.domain.usecases.PelraLinMitetixCreateUserOrganization
import ru.pelralin.mitetix.startApp
import ru.pelralin.mitetix.ui.activity.MainActivity
import ru.pelralin.mitetix.ui.main.MainFragment
import ru.pelralin.mitetix.ui.selectTariff.SelectTariffFragment
import ru.pelralin.mitetix.useStubServer

/** Like awaitMain, with the clock running, so that lists, dialogs and pagers get laid out between the checks. */
fun <T> awaitUi(value: () -> T?): T = awaitMain {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    value()
}

inline fun <reified T : Fragment> MainActivity.screenNow(): T = awaitUi { currentScreen as? T }

/** The shown view under [root] whose text is [text], once there is one. */
fun View.shownText(text: String): View = awaitUi { findText(text) }

private fun View.findText(text: String): View? {
    if (this is TextView && this.text.toString() == text && isShown) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
    return null
}

/** The list row that holds this view. */
val View.row: View get() = if (parent is RecyclerView) this else (parent as View).row

val DialogFragment.content: View get() = requireDialog().window!!.decorView

fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)

fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

/** The message the activity shows in its snack bar. */
fun MainActivity.message(text: String): View = window.decorView.shownText(text)

/** A logged-in user starts the app and taps the Orders item of the bottom menu. */
fun openOrders(): Pair<MainActivity, OrdersFragment> {
    useStubServer()
    loginThroughSdk()
    val activity = startApp().get()
    activity.awaitScreen<MainFragment>()
    activity.mainBinding.bottomNavigation.selectedItemId = R.id.menu_orders
    return activity to activity.screenNow()
}

/** The logged-in user's organisation Northwind Logistics, recorded through the SDK as the app records one. */
fun recordNorthwind() {
    var recorded: PelraLinResult<*, *>? = null
    PelraLinMitetixCreateUserOrganization(CoroutineScope(Dispatchers.Main)).execute(
        CreateUserOrganizationParams.Builder("Ivan", "Orlov", "info@northwind.example", "7701000019", 1, "Northwind Logistics").build()
    ) { recorded = it }
    check(awaitUi { recorded } is PelraLinResult.Success<*>)
}

/** On the Orders screen (ordering new cards): picks the card type of the first order row. */
fun OrdersFragment.chooseCardType(name: String) {
    awaitUi { binding.orderCardsList.getChildAt(0) }.findViewById<View>(R.id.tvCardTypeValue).performClick()
    val dialog = awaitUi { childFragmentManager.findFragmentByTag("SelectCardTypeDialog") as? DialogFragment }
    dialog.content.shownText(name).row.performClick()
}

/** On the Orders screen: picks the tariff of the first order row on the tariff screen, from its group's tab. */
fun OrdersFragment.chooseTariff(activity: MainActivity, group: String, name: String): OrdersFragment {
    awaitUi { binding.orderCardsList.getChildAt(0) }.findViewById<View>(R.id.tvTicketValue).performClick()
    val tariffs = activity.screenNow<SelectTariffFragment>()
    (tariffs.requireView().shownText(group).parent as View).performClick()
    tariffs.requireView().shownText(name).row.findViewById<View>(R.id.btnBuyTicket).performClick()
    return activity.screenNow()
}

/** The first order row of the Orders screen. */
val OrdersFragment.firstRow: View get() = awaitUi { binding.orderCardsList.getChildAt(0) }
