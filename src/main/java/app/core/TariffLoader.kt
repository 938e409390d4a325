/*
 * Finds a card tariff by id, first among the tariffs cached in AppPreferences and otherwise
 * through the SDK tariff request. On the request path, TariffsLoadCallback stores the fetched list
 * and reports the match. A cached hit calls onTariffFound at once and never touches onLoading.
 * Only the request path sends onLoading(true), and the callback later sends false.
 */
package app.core

import di.AppComponent
import kotlinx.coroutines.CoroutineScope
import ru.pelralin.mitetix.MitetixApp
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsParams
import ru.pelralin.mitetix.sdk.features.card.domain.usecase.PelraLinMitetixGetCardTariffs
import storage.AppPreferences

class TariffLoader {
    lateinit var settingsManager: AppPreferences

    /**
     * settingsManager is assigned only when MitetixApp.instance exists. Otherwise loadTariffs
     * throws UninitializedPropertyAccessException when it reads it.
     */
    init {
        val mitetixApp = MitetixApp.instance
        if (mitetixApp != null) {
            this.settingsManager = mitetixApp.appComponent.settingsManagerProvider.get()
        }
    }

    fun loadTariffs(
        coroutineScope: CoroutineScope,
        tariffId: String,
        onLoading: (Boolean) -> Unit,
        onTariffFound: (QuariVexData) -> Unit,
        onError: (Any?) -> Unit
    ) {
        val cachedTariffs = this.settingsManager.getCardTariffs()
        // A null cache and a list without that id both fall through to the request.
        val cachedTariff = cachedTariffs?.firstOrNull { it.id == tariffId }
        
        if (cachedTariff != null) {
            onTariffFound.invoke(cachedTariff)
        } else {
            onLoading(true)
            PelraLinMitetixGetCardTariffs(coroutineScope).execute(
                GetCardTariffsParams(),
                TariffsLoadCallback(onLoading, onError, this, onTariffFound, tariffId)
            )
        }
    }
}
