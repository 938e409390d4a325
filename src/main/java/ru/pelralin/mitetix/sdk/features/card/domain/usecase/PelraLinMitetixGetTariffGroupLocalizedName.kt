/*
 * Maps a TariffGroup to its localized display name, using string resources from the card feature's
 * core module.
 */
package ru.pelralin.mitetix.sdk.features.card.domain.usecase

import ru.pelralin.mitetix.sdk.R
import ru.pelralin.mitetix.sdk.features.card.core.enumeration.TariffGroup
import ru.pelralin.mitetix.sdk.internal.features.card.sl.CardFeaturesDependency
import ru.pelralin.mitetix.sdk.internal.features.card.sl.PelraLinMitetixCard

class PelraLinMitetixGetTariffGroupLocalizedName {

    private val dependencies: CardFeaturesDependency = PelraLinMitetixCard.dependencies
    private val coreModule = dependencies.coreModule
    private val manageResource = coreModule.provideManageResource()

    fun execute(params: TariffGroup?): String {
        // A null group yields an empty string instead of a resource lookup.
        if (params == null) {
            return ""
        }
        // This when has no else branch, so adding a TariffGroup constant fails compilation until
        // that constant gets a string here; for example, SINGLE_MCD resolves
        // R.string.tariff_type_single_mcd.
        return when (params) {
            TariffGroup.PURSE -> manageResource.getString(R.string.tariff_type_purse)
            TariffGroup.SINGLE -> manageResource.getString(R.string.tariff_type_single)
            TariffGroup.SINGLE_MCD -> manageResource.getString(R.string.tariff_type_single_mcd)
            TariffGroup.TAT -> manageResource.getString(R.string.tariff_type_tat)
            TariffGroup.BUS -> manageResource.getString(R.string.tariff_type_bus)
        }
    }
}
