package ru.pelralin.mitetix.sdk.features.system.domain.usecase

import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.SupportToken

class PelraLinMitetixGetSupportToken {
    /**
     * Возвращает сохранённый токен поддержки
     * @return токен поддержки
     */
    fun execute(): String {
        // Read from storage on each call; this class keeps no copy.
        return SupportToken().read()
    }
}
