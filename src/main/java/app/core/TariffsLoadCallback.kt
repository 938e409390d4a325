/*
 * Completes a TariffLoader request by first clearing the loading state for either outcome. A
 * failure forwards its error. A success caches the whole tariff list through the loader's
 * settings, then reports the tariff with the requested id.
 */
package app.core

import ru.pelralin.mitetix.sdk.common.PelraLinResult
import ru.pelralin.mitetix.sdk.features.card.domain.models.QuariVexData
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsResult

class TariffsLoadCallback(
    val onLoading: (Boolean) -> Unit,
    val onError: (Any?) -> Unit,
    val loader: TariffLoader,
    val onTariffFound: (QuariVexData) -> Unit,
    val tariffId: String
) : Function1<PelraLinResult<*, *>, Unit> {

    override fun invoke(result: PelraLinResult<*, *>) {
        onLoading(false)
        when (result) {
            is PelraLinResult.Failure<*> -> onError.invoke(result.error)
            is PelraLinResult.Success<*> -> {
                val tariffs = (result.value as GetCardTariffsResult).tariffs
                this.loader.settingsManager.setCardTariffs(tariffs)
                // If no fetched tariff has that id, neither onTariffFound nor onError is called.
                tariffs.firstOrNull { it.id == this.tariffId }?.let { 
                    onTariffFound.invoke(it)
                }
            }
        }
    }
}
