/*
 * Loads pages of notifications for the Paging library, ten records per page, and turns each page
 * into a flat list of day headers, each followed by that day's items. Keys are zero-based page
 * numbers. The SDK's request factory and key store build and sign each request with the authorized
 * phone number before apiService sends it. Any exception ends in an error result, logged as a
 * warning for network errors and as an error otherwise.
 */
package app.loader

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.converters.ApiService
import app.core.DateTimeHelper
import app.core.isNetworkError
import logging.Logger
import com.squareup.moshi.Types
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import notifications.NotificationHeader
import notifications.NotificationItem
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.core.schemas.models.PushPageRecord
import ru.pelralin.mitetix.core.schemas.requests.GetPushListRequestBody
import ru.pelralin.mitetix.sdk.PelraLinMitetixSdk
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.KeyStore
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.RequestFactory
import ru.pelralin.mitetix.sdk.features.auth.domain.usecase.PelraLinMitetixAuthorizedPhoneNumber
import storage.AppPreferences

class PushListPagingSource : PagingSource<Int, Any>() {

    private val keyStore: KeyStore = PelraLinMitetixSdk.storeHelper
    private val requestFactory: RequestFactory = PelraLinMitetixSdk.requestFactory()

    private val logTag by lazy { PushListPagingSource::class.java.simpleName }

    @Inject lateinit var apiService: ApiService
    @Inject lateinit var preferences: AppPreferences
    @Inject lateinit var dateTimeHelper: DateTimeHelper

    init {
        // With no app instance or component the lateinit fields stay unset, so load throws and its
        // catch returns LoadResult.Error.
        MitetixApp.instance?.appComponent?.inject(this)
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Either branch gives the anchor page's own key: a page with prevKey 2 or nextKey 4 yields
        // 3.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> = try {

        withContext(Dispatchers.IO) {

            // The first load has no key and starts at page 0.
            val page = params.key ?: 0
            // Page 0 gets no previous key, which stops paging at the top; page 3 gets 2.
            val prevKey = if (page - 1 < 0) null else page - 1

            val request = requestFactory.createRequest(body = GetPushListRequestBody().apply { pageNumber = page; pageSize = 10 }, phone = PelraLinMitetixAuthorizedPhoneNumber().execute())
            // The full generic type ServerRequest<GetPushListRequestBody> is passed because the
            // erased class alone does not carry the body type.
            val signature = keyStore.getSignature(request, Types.newParameterizedType(ServerRequest::class.java, GetPushListRequestBody::class.java), PelraLinMitetixAuthorizedPhoneNumber().execute())
            val serverResponse = apiService.getPushList(request = request, signature = signature)

            // Pages count from 0, so paging ends once page + 1 reaches pagesTotal. A missing total
            // counts as 0, so page 0 then gets no next key.
            val nextKey = if (page + 1 >= (serverResponse.message?.body?.pagesTotal ?: 0)) null else page + 1
            // A missing body or record list gives an empty page, not an error.
            val pageRecords = serverResponse.message?.body?.pageRecords ?: emptyList()

            val data = mutableListOf<Any>()
            // mutableMapOf keeps insertion order, so headers follow the order in which each day
            // first appears; records of 01.02, 02.02, 01.02 give the 01.02 header with two items,
            // then 02.02.
            val grouped = mutableMapOf<String, MutableList<PushPageRecord>>()

            pageRecords.forEach { pushPageRecord ->
                val day = dateTimeHelper.convertTime(pushPageRecord.time.orEmpty(), inputFormat = "dd.MM.yyyy HH:mm", outputFormat = "dd MMMM yyyy")
                val pushPageRecords = grouped.getOrPut(day) { mutableListOf() }
                pushPageRecords.add(pushPageRecord)
            }

            // Grouping is per load, so a day split across two pages gets a header on each page.
            grouped.forEach { group ->
                // Заголовок
                data.add(NotificationHeader(group.key))

                // Данные
                group.value.forEach { push ->
                    data.add(NotificationItem(push.copy(time = dateTimeHelper.convertTime(push.time.orEmpty(), inputFormat = "dd.MM.yyyy HH:mm", outputFormat = "HH:mm"))))
                }
            }

            LoadResult.Page(data = data, prevKey = prevKey, nextKey = nextKey)
        }

    } catch (ex: Exception) {
        val logEntry = "$logTag.load"
        // isNetworkError decides the log level; the error result is returned either way.
        if (ex.isNetworkError()) Logger.warn(logEntry) else Logger.error(logEntry, ex)
        LoadResult.Error(ex)
    }
}
