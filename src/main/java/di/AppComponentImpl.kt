package di

import android.content.Context
import app.converters.ApiService
import app.core.DateTimeHelper
import app.core.ErrorHandler
import app.loader.PushListPagingSource
import app.network.ApiModule
import app.nfc.checktag.CheckTagHandler
import app.observers.ResultStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import javax.inject.Provider
import model.CodeHolder
import nfc.debuginfo.DebugInfoCollector
import orders.OrdersState
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.ui.help.mvp.HelpViewPresenter
import ru.pelralin.mitetix.ui.notifications.mvp.NotificationsViewPresenter
import ru.pelralin.mitetix.ui.organizationList.mvp.OrganizationListViewPresenter
import ru.pelralin.mitetix.ui.payment.mvp.PaymentViewPresenter
import storage.AppPreferences
import storage.PreferencesManager

/**
 * Builds each instance of the graph on first use and keeps it for the life of the app.
 */
class AppComponentImpl(private val app: MitetixApp) : AppComponent {

    private val apiModule = ApiModule()

    private val appPreferencesInstance by lazy {
        AppPreferences().apply { preferencesManager = PreferencesManager() }
    }
    private val errorHandlerInstance by lazy { ErrorHandler() }
    private val apiServiceInstance by lazy { ApiService(apiModule.serverApi(appPreferencesInstance)) }
    private val dateTimeHelperInstance by lazy { DateTimeHelper() }
    private val moshiInstance by lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
    private val resultStoreInstance by lazy { ResultStore() }
    private val codeHolderInstance by lazy { CodeHolder(0) }
    private val checkTagHandlerInstance by lazy {
        CheckTagHandler(
            app,
            appPreferencesInstance,
            DebugInfoCollector(errorHandlerInstance, app, moshiInstance),
            apiServiceInstance,
        )
    }
    private val ordersStateInstance by lazy { OrdersState(apiModule.strapiApi(), appPreferencesInstance) }

    override val contextProvider = Provider<Context> { app }
    override val context = contextProvider

    override val apiServiceProvider = Provider { apiServiceInstance }
    override val tariffRepositoryProvider = apiServiceProvider
    override val apiService = apiServiceProvider

    override val settingsManagerProvider = Provider { appPreferencesInstance }
    override val settingsProvider = settingsManagerProvider
    override val preferencesProvider = settingsManagerProvider
    override val appPreferencesProvider = settingsManagerProvider
    override val appSettingsProvider = settingsManagerProvider
    override val sharedPreferences = settingsManagerProvider
    override val appPreferences = settingsManagerProvider

    override val errorHandlerProvider = Provider { errorHandlerInstance }
    override val networkUtilsProvider = errorHandlerProvider
    override val cardInteractorProvider = errorHandlerProvider
    override val errorHandler = errorHandlerProvider

    override val dateTimeHelperProvider = Provider { dateTimeHelperInstance }
    override val storageProvider = dateTimeHelperProvider

    override val moshiProvider = Provider { moshiInstance }
    override val converterProvider = moshiProvider
    override val moshi = moshiProvider

    override val resultStoreProvider = Provider { resultStoreInstance }
    override val codeHolderProvider = Provider { codeHolderInstance }

    override fun errorHandler() = errorHandlerInstance
    override fun networkUtils() = errorHandlerInstance
    override fun apiService() = apiServiceInstance
    override fun appApi() = apiServiceInstance
    override fun settings() = appPreferencesInstance
    override fun preferences() = appPreferencesInstance
    override fun settingsManager() = appPreferencesInstance
    override fun context(): Context = app
    override fun appContext(): Context = app
    override fun dateTimeProcessor() = dateTimeHelperInstance
    override fun checkTagHandler() = checkTagHandlerInstance
    override fun provideWalletRules() = checkTagHandlerInstance
    override fun appState() = ordersStateInstance

    override fun inject(target: PaymentViewPresenter) {
        target.settingsManager = appPreferencesInstance
        target.networkUtils = errorHandlerInstance
        target.apiService = apiServiceInstance
        target.context = app
        target.checkTag = checkTagHandlerInstance
    }

    override fun inject(target: NotificationsViewPresenter) {
        target.apiService = apiServiceInstance
        target.networkUtils = errorHandlerInstance
        target.context = app
    }

    override fun inject(target: OrganizationListViewPresenter) {
        target.networkUtils = errorHandlerInstance
        target.context = app
    }

    override fun inject(target: HelpViewPresenter) {
        target.networkUtils = errorHandlerInstance
        target.context = app
        target.getStrapiQuestionsUseCase = ordersStateInstance
    }

    override fun inject(target: PushListPagingSource) {
        target.apiService = apiServiceInstance
        target.preferences = appPreferencesInstance
        target.dateTimeHelper = dateTimeHelperInstance
    }

}
