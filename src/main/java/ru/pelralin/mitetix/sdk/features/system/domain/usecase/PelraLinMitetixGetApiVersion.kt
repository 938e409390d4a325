package ru.pelralin.mitetix.sdk.features.system.domain.usecase

import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.ApiVersionStorage

class PelraLinMitetixGetApiVersion {
    /**
     * Возвращает сохранённую версию API в формате строки
     */
    fun execute(): String {
        // The stored value is returned as is; no parsing or validation happens here.
        return ApiVersionStorage().read()
    }
}
