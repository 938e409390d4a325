package ru.pelralin.mitetix.sdk.features.system.domain.usecase

import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.SupportUrlStorage

class PelraLinMitetixGetSupportUrl {
    /**
     * Возвращает сохранённый URL страницы поддержки
     * @return URL поддержки
     */
    fun execute(): String {
        // The stored value is returned unchanged; no URL validation happens here.
        return SupportUrlStorage().read()
    }
}
