package di

import android.content.Context
import app.converters.ApiService
import app.core.DateTimeHelper
import app.core.ErrorHandler
import app.loader.PushListPagingSource
import app.nfc.checktag.CheckTagHandler
import app.observers.ResultStore
import com.squareup.moshi.Moshi
import javax.inject.Provider
import model.CodeHolder
import orders.OrdersState
import ru.pelralin.mitetix.ui.help.mvp.HelpViewPresenter
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsViewPresenter
import ru.pelralin.mitetix.ui.organizationList.mvp.OrganizationListViewPresenter
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter
import ru.pelralin.mitetix.ui.paymentOrganization.mvp.PaymentOrganizationViewPresenter
import storage.AppPreferences

/**
 * The app's dependency graph. One instance of each thing, reached under the names its callers use.
 */
interface AppComponent {

    val contextProvider: Provider<Context>
    val context: Provider<Context>

    val apiServiceProvider: Provider<ApiService>
    val tariffRepositoryProvider: Provider<ApiService>
    val apiService: Provider<ApiService>

    val settingsManagerProvider: Provider<AppPreferences>
    val settingsProvider: Provider<AppPreferences>
    val preferencesProvider: Provider<AppPreferences>
    val appPreferencesProvider: Provider<AppPreferences>
    val appSettingsProvider: Provider<AppPreferences>
    val sharedPreferences: Provider<AppPreferences>
    val appPreferences: Provider<AppPreferences>

    val errorHandlerProvider: Provider<ErrorHandler>
    val networkUtilsProvider: Provider<ErrorHandler>
    val cardInteractorProvider: Provider<ErrorHandler>
    val errorHandler: Provider<ErrorHandler>

    val dateTimeHelperProvider: Provider<DateTimeHelper>
    val storageProvider: Provider<DateTimeHelper>

    val moshiProvider: Provider<Moshi>
    val converterProvider: Provider<Moshi>
    val moshi: Provider<Moshi>

    val resultStoreProvider: Provider<ResultStore>
    val codeHolderProvider: Provider<CodeHolder>

    fun errorHandler(): ErrorHandler
    fun networkUtils(): ErrorHandler
    fun apiService(): ApiService
    fun appApi(): ApiService
    fun settings(): AppPreferences
    fun preferences(): AppPreferences
    fun settingsManager(): AppPreferences
    fun context(): Context
    fun appContext(): Context
    fun dateTimeProcessor(): DateTimeHelper
    fun checkTagHandler(): CheckTagHandler
    fun provideWalletRules(): CheckTagHandler
    fun appState(): OrdersState

    fun inject(target: PaymentViewPresenter)
    fun inject(target: NotificationsViewPresenter)
    fun inject(target: OrganizationListViewPresenter)
    fun inject(target: HelpViewPresenter)
    fun inject(target: PushListPagingSource)
    fun inject(target: PaymentOrganizationViewPresenter)
}
