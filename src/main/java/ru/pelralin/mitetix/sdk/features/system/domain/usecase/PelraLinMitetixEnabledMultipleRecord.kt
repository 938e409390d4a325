package ru.pelralin.mitetix.sdk.features.system.domain.usecase

import ru.pelralin.mitetix.sdk.internal.features.card.data.storage.MultipleRecordEnabledStorage

/**
 * Проверяет, есть ли у приложения доступ к множественной записи
 * @return `true` если доступ есть, `false` если множественная запись недоступна.
 */
class PelraLinMitetixEnabledMultipleRecord {

    /**
     * Возвращает сохранённое значение активации множественной записи.
     */
    fun execute(): Boolean {
        // Nothing is cached in this class; every call creates a new storage object and reads it.
        return MultipleRecordEnabledStorage().read()
    }
}
