/*
 * Runs one `Filter` whose behaviour depends on `type`. Type 0 asks the server for card-number
 * autocomplete and feeds a `CardNumberAdapter`. Type 1 asks for courier delivery variants and
 * feeds a `DeliveryCityAdapter`. Any other type returns the items an `OrganizationDropdownAdapter`
 * already holds. `performFiltering` runs on the filter's worker thread and blocks on the network
 * call, then `publishResults` runs on the UI thread. `publishResults` casts `adapter` by the same
 * `type`, so the type given at construction must match the adapter class or the cast throws.
 */
package app.delivery.ui

import android.widget.BaseAdapter
import app.organization.ui.OrganizationDropdownAdapter
import app.converters.ApiService
import app.converters.ErrorConsumer
import com.squareup.moshi.Types
import javax.inject.Provider
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.core.schemas.ServerResponse
import ru.pelralin.mitetix.core.schemas.enums.DeliveryType
import ru.pelralin.mitetix.core.schemas.models.DeliveryVariant
import ru.pelralin.mitetix.core.schemas.models.TicketPageRecord
import ru.pelralin.mitetix.core.schemas.requests.GetCardsAutoCompleteRequestBody
import ru.pelralin.mitetix.core.schemas.requests.SearchDeliveryVariantsRequestBody
import ru.pelralin.mitetix.core.schemas.responses.GetCardsAutoCompleteResponseBody
import ru.pelralin.mitetix.core.schemas.responses.SearchDeliveryVariantsResponseBody
import ru.pelralin.mitetix.sdk.PelraLinMitetixSdk
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import storage.AppPreferences

class SearchFilter(val adapter: BaseAdapter, val type: Int) : android.widget.Filter() {

    private fun handleResults(result: CharSequence?, filterResults: android.widget.Filter.FilterResults?) {
    }

    override fun performFiltering(constraint: CharSequence?): android.widget.Filter.FilterResults {
        when (type) {
            0 -> {
                val filterResults = android.widget.Filter.FilterResults()
                // A null constraint, as when the text is cleared, returns empty results with count
                // 0, which `publishResults` treats as no matches.
                if (constraint != null) {
                    val storeHelper = PelraLinMitetixSdk.storeHelper
                    val requestFactory = PelraLinMitetixSdk.requestFactory()
                    val application = MitetixApp.instance
                    lateinit var apiService: ApiService
                    // The API service is resolved from the application's dependency component on
                    // every filtering run rather than held by the filter.
                    if (application != null) {
                        val component = application.appComponent
                        (component.sharedPreferences as Provider<*>).get() as AppPreferences
                        val provider = component.apiServiceProvider as Provider<*>
                        apiService = provider.get() as ApiService
                    }
                    val request = requestFactory.createRequest(
                        GetCardsAutoCompleteRequestBody().apply {
                            // Spaces are stripped before sending, so typing "1234 5678" searches
                            // for "12345678".
                            search = constraint.toString().replace(" ", "")
                        },
                        phone = PelraLinMitetixAuthorizedPhoneNumber().execute()
                    )
                    val service = apiService.api
                    // The signature is built over the request described by its full generic type,
                    // `ServerRequest` of the card request body, together with the same phone
                    // number used to create the request; the body class here must match the one in
                    // the request.
                    val signature = storeHelper.getSignature(
                        request,
                        Types.newParameterizedType(ServerRequest::class.java, GetCardsAutoCompleteRequestBody::class.java),
                        PelraLinMitetixAuthorizedPhoneNumber().execute()
                    )
                    // `blockingFirst` waits for the first emission on the worker thread, and a
                    // stream error still reaches the caller as an exception after the no-op
                    // consumer sees it.
                    val response = service.getCardAutoComplete(request, signature)
                        .doOnError(ErrorConsumer.NO_OP)
                        .blockingFirst() as ServerResponse<*>
                    val records = ArrayList<TicketPageRecord>()
                    // A missing message or body leaves the list empty, and records without a card
                    // number are dropped because each row displays that field.
                    response.message?.body?.let { body ->
                        val page = body as GetCardsAutoCompleteResponseBody
                        page.pageRecords?.forEach { record ->
                            if (record.cardnumber != null) {
                                records.add(record)
                            }
                        }
                    }
                    filterResults.values = records
                    // `count` is set along with `values` because `publishResults` decides between
                    // updating and invalidating by `count` alone.
                    filterResults.count = records.size
                }
                return filterResults
            }
            1 -> {
                val filterResults = android.widget.Filter.FilterResults()
                if (constraint != null) {
                    val storeHelper = PelraLinMitetixSdk.storeHelper
                    val requestFactory = PelraLinMitetixSdk.requestFactory()
                    val application = MitetixApp.instance
                    lateinit var apiService: ApiService
                    if (application != null) {
                        val component = application.appComponent
                        (component.sharedPreferences as Provider<*>).get() as AppPreferences
                        val provider = component.apiServiceProvider as Provider<*>
                        apiService = provider.get() as ApiService
                    }
                    val request = requestFactory.createRequest(
                        SearchDeliveryVariantsRequestBody().apply {
                            // Unlike the card search, the query is sent exactly as typed, and the
                            // delivery type is always courier.
                            query = constraint.toString()
                            setDeliveryType(DeliveryType.COURIER)
                        },
                        phone = PelraLinMitetixAuthorizedPhoneNumber().execute()
                    )
                    val service = apiService.api
                    val signature = storeHelper.getSignature(
                        request,
                        Types.newParameterizedType(ServerRequest::class.java, SearchDeliveryVariantsRequestBody::class.java),
                        PelraLinMitetixAuthorizedPhoneNumber().execute()
                    )
                    // Same blocking call as the card branch, but errors pass through the logging
                    // consumer before they are rethrown.
                    val response = service.searchDeliveryVariants(request, signature)
                        .doOnError(ErrorConsumer.LOGGING)
                        .blockingFirst() as ServerResponse<*>
                    val variants = ArrayList<DeliveryVariant>()
                    response.message?.body?.let { body ->
                        val variantsBody = body as SearchDeliveryVariantsResponseBody
                        // Variants without an id are dropped.
                        variantsBody.deliveryVariants?.forEach { variant ->
                            if (variant.id != null) {
                                variants.add(variant)
                            }
                        }
                    }
                    filterResults.values = variants
                    filterResults.count = variants.size
                }
                return filterResults
            }
            else -> {
                val filterResults = android.widget.Filter.FilterResults()
                if (constraint != null) {
                    // No request is made here: the adapter's current items come back unchanged, so
                    // the constraint only decides between no results and all of them.
                    val organizationAdapter = this.adapter as OrganizationDropdownAdapter
                    val items = organizationAdapter.items
                    filterResults.values = items
                    filterResults.count = items.size
                }
                return filterResults
            }
        }
    }

    override fun publishResults(constraint: CharSequence?, results: android.widget.Filter.FilterResults?) {
        when (type) {
            0 -> {
                val cardAdapter = this.adapter as CardNumberAdapter
                // When no results arrive, the previous list is kept and the adapter is invalidated
                // instead of updated, so a search with zero matches leaves the old records in
                // `filteredRecords`.
                if (results != null && results.count > 0) {
                    // A value of an unexpected type becomes an empty list rather than a crash.
                    cardAdapter.filteredRecords = (results.values as? List<TicketPageRecord>) ?: ArrayList()
                    cardAdapter.notifyDataSetChanged()
                } else {
                    cardAdapter.notifyDataSetInvalidated()
                }
            }
            1 -> {
                val cityAdapter = this.adapter as DeliveryCityAdapter
                if (results != null && results.count > 0) {
                    // Same pattern for cities: a non-empty result replaces `items`, otherwise the
                    // adapter is invalidated and keeps its old items.
                    cityAdapter.items = (results.values as? List<DeliveryVariant>) ?: ArrayList<DeliveryVariant>()
                    cityAdapter.notifyDataSetChanged()
                } else {
                    cityAdapter.notifyDataSetInvalidated()
                }
            }
        }
    }
}
