package storage

import android.content.Context
import ru.pelralin.mitetix.sdk.features.card.domain.models.GetCardTariffsResult

/**
 * Keeps the card tariffs loaded from the server in the app's preferences.
 */
class TariffsStorage(
    private val settingsManager: AppPreferences,
    private val context: Context,
) {
    fun saveTariffs(result: GetCardTariffsResult) {
        settingsManager.setCardTariffs(result.tariffs)
    }
}
