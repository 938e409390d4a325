package ru.pelralin.mitetix.sdk.features.system.domain.usecase

import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.SubwayMapUrlStorage

class PelraLinMitetixGetSubwayMapUrl {
    /**
     * Возвращает URL карты метро
     * @return URL
     */
    fun execute(): String {
        // PelraLinMitetixAvailableSubwayMapAppFeature treats an empty result here as no subway
        // map.
        return SubwayMapUrlStorage().read()
    }

}
