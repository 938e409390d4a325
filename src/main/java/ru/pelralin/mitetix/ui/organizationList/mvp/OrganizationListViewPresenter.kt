/*
 * Loads the user's organisations, tracks which one is chosen and turns that choice into an order.
 * Each attach reloads the list through OrganizationListCallback, and updateList rebuilds the rows
 * from organizations and selectedOrganization. createOrder reads the OrderParams from args and
 * copies the matching organisation into one long-lived builder. It then either pushes the next
 * screen or creates the order with the same callback type.
 */
package ru.pelralin.mitetix.ui.organizationList.mvp

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import app.args.OrderParams
import app.callbacks.Callback
import app.cards.AddOrganizationItem
import app.core.ErrorHandler
import app.messaging2.MultiRoleHandler
import app.observers.ArgScreen
import app.organization.OrganizationData2
import app.organization.ui2.OrganizationListCallback
import app.orders.ui.OrdersTab
import auth.flow.AuthMode
import contract.MainContract
import javax.inject.Inject
import model.EventMessage
import model.ShowNoInternetConnectionEvent
import moxy.InjectViewState
import moxy.presenterScope
import org.greenrobot.eventbus.EventBus
import rf.SelectPaymentTypeFragmentArgs
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixUserLogged
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.features.order.domain.useCases.PelraLinMitetixCreateOrder
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationData
import ru.pelralin.mitetix.sdk.features.organization.domain.usecases.PelraLinMitetixGetUserOrganizations

@InjectViewState
class OrganizationListViewPresenter(val router: MultiRoleHandler, val args: Bundle?) :
    BasePresenter<OrganizationListView>(), MainContract {

    /**
     * Matched against organizations by comparing its inn with their vatNumber; null until a row is
     * tapped.
     */
    var selectedOrganization: OrganizationData2? = null

    @Inject
    lateinit var networkUtils: ErrorHandler

    @Inject
    lateinit var context: Context

    init {
        // =============================================== Dependencies ================================
        MitetixApp.instance?.appComponent?.inject(this)
    }

    private val orderArgs: OrderParams by lazy { readArgs() }

    /**
     * Built once from orderArgs on first use, so an organisation set in one createOrder call stays
     * on the builder for later calls.
     */
    val orderParamsBuilder: Lazy<CreateOrderParams.Builder> = lazy { orderArgs.toCreateOrderParamsBuilder() }

    /**
     * The code in this class never changes this list; updateList and createOrder only read it.
     */
    val organizations = ArrayList<OrganizationData>()

    override fun logMessage(message: String?, action: Callback?) {
        EventBus.getDefault().post(EventMessage(message, null))
    }

    override fun logException(message: String?, action: Callback?) {
        // Passes the action on together with the result of PelraLinMitetixUserLogged().execute();
        // the message text is not used.
        EventBus.getDefault().post(ShowNoInternetConnectionEvent(PelraLinMitetixUserLogged().execute(), action))
    }

    override fun attachView(view: OrganizationListView?) {
        super.attachView(view)
        // Runs on every attach, so an organisation added on the next screen is listed on return.
        loadOrganizations()
    }

    fun loadOrganizations() {
        viewState.showLoading(true)
        // The list is cleared before refilling, so reattaching never duplicates organizations.
        PelraLinMitetixGetUserOrganizations(presenterScope).execute(OrganizationListCallback(this, 0))
    }

    // Reads the serialized fragment arguments stored under "data"
    private fun readArgs(): OrderParams {
        val bundle = args
        if (bundle != null) {
            // API 33 and later use the typed getSerializable; older versions cast the value, and a
            // value of another type becomes null.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("data", OrderParams::class.java)
            } else {
                bundle.getSerializable("data") as? OrderParams
            }
            if (data != null) {
                return data
            }
        }
        // Reached when args is null or holds no OrderParams under data; because orderArgs is lazy,
        // this throws on first use in createOrder, not on construction.
        throw Exception("OrganizationListFragmentArgs not provided")
    }

    /**
     * The chosen organisation pays the order. New cards still need a payment type and a delivery,
     * so their order goes on to the payment type screen; a top-up is created here.
     */
    fun createOrder() {
        // If no organisation's vatNumber matches the chosen inn, the builder keeps whatever
        // organisation it already had.
        organizations.firstOrNull { it.vatNumber == selectedOrganization?.inn }?.let { organization ->
            orderParamsBuilder.value.setOrganization(organization)
        }
        if (orderArgs.orderType == OrdersTab.ORDER_CARD) {
            val data = SelectPaymentTypeFragmentArgs(orderArgs.orderType, orderParamsBuilder.value)
            // The builder goes on unbuilt, wrapped in SelectPaymentTypeFragmentArgs under the key
            // data.
            router.pushFragment(ArgScreen(bundleOf("data" to data), 8))
            return
        }
        viewState.showLoading(true)

        PelraLinMitetixCreateOrder(presenterScope).execute(orderParamsBuilder.value.build(), OrganizationListCallback(this, 1))
    }

    fun onSelectOrganizationClicked(organization: OrganizationData2) {
        // The whole list is republished, so every row's chosen flag is recomputed.
        selectedOrganization = organization
        updateList()
    }

    fun onAddOrganizationClicked() {
        router.pushFragment(ArgScreen(bundleOf("data" to AuthMode.CREATE_NEW), 0))
    }

    fun updateList() {
        // Example: two organisations with the second chosen give three rows: an unchosen one, a
        // chosen one, then AddOrganizationItem, which is always last.
        organizations
            .map { data ->
                val isChosen: Boolean = selectedOrganization?.inn == data.vatNumber
                OrganizationData2(data.vatNumber, data.name, isChosen)
            }
            .toMutableList<Any>()
            .let {
                it.add(AddOrganizationItem)
                it as List<Any>
            }
            .also {
                viewState.showOrganizations(ArrayList(it))
            }
    }
}
