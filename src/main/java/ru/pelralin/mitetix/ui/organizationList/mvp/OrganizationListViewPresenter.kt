package ru.pelralin.mitetix.ui.organizationList.mvp

import android.content.Context
import android.os.Build
import android.os.Bundle
import app.args.OrderParams
import app.cards.OrganizationAddItem
import app.contract.MainContract
import app.core.ErrorHandler
import app.messaging2.MultiRoleHandler
import app.organization.OrganizationData2
import javax.inject.Inject
import moxy.InjectViewState
import moxy.presenterScope
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.navigation.BasePresenter
import ru.pelralin.mitetix.sdk.features.order.domain.models.CreateOrderParams
import ru.pelralin.mitetix.sdk.features.order.domain.useCases.PelraLinMitetixCreateOrder
import ru.pelralin.mitetix.sdk.features.organization.domain.models.OrganizationData
import ru.pelralin.mitetix.sdk.features.organization.domain.usecases.PelraLinMitetixGetUserOrganizations

@InjectViewState
class OrganizationListViewPresenter(val router: MultiRoleHandler, val args: Bundle?) :
    BasePresenter<OrganizationListView>(), MainContract {

    var selectedOrganization: OrganizationData2? = null

    @Inject
    lateinit var userStore: ErrorHandler

    @Inject
    lateinit var context: Context

    init {
        // =============================================== Dependencies ================================
        MitetixApp.instance?.appComponent?.inject(this)
    }

    /**
     * Lazy, so a missing or wrongly typed "data" argument throws only when an order is first
     * created, not when the presenter is built.
     */
    private val orderArgs: OrderParams by lazy { readArgs() }

    private val orderParamsBuilder: CreateOrderParams.Builder by lazy { orderArgs.toCreateOrderParamsBuilder() }

    private val organizations = ArrayList<OrganizationData>()

    override fun attachView(view: OrganizationListView?) {
        super.attachView(view)

        viewState.setLoading(true)
        // Runs on every attach. The list is cleared before refilling, so reattaching never
        // duplicates organizations.
        PelraLinMitetixGetUserOrganizations(presenterScope).execute { userOrganizations ->
            viewState.setLoading(false)

            organizations.clear()
            organizations.addAll(userOrganizations.organizations)
            publishOrganizations()
        }
    }

    // Reads the serialized fragment arguments stored under "data"
    private fun readArgs(): OrderParams {
        val bundle = args
        if (bundle != null) {
            // API 33 and later use the typed lookup. Older versions cast safely, so a wrong type
            // becomes null and reaches the throw below.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("data", OrderParams::class.java)
            } else {
                bundle.getSerializable("data") as? OrderParams
            }
            if (data != null) {
                return data
            }
        }
        throw Exception("OrganizationListFragmentArgs not provided")
    }

    fun createOrder() {
        viewState.setLoading(true)

        PelraLinMitetixCreateOrder(presenterScope).execute(orderParamsBuilder.build()) {
            viewState.setLoading(false)
        }
    }

    fun publishOrganizations() {
        organizations
            .map { data ->
                val isChosen: Boolean = selectedOrganization?.vatNumber == data.vatNumber
                OrganizationData2(data.vatNumber, data.name, isChosen)
            }
            .toMutableList<Any>()
            .let {
                // The add item is always appended last, even when there are no organizations.
                it.add(OrganizationAddItem)
                it as List<Any>
            }
            .also {
                // A fresh copy is sent, so the view never holds the presenter's working list.
                viewState.showOrganizations(ArrayList(it))
            }
    }
}
