/*
 * Stores a Boolean flag under the MULTIPLE_RECORD_ENABLED key through PelraLinMitetixBaseStorage,
 * with false as its default.
 */
package ru.pelralin.mitetix.sdk.features.card.data.storage

import ru.pelralin.mitetix.sdk.common.internal.PelraLinMitetixBaseStorage

/**
 * Хранилище признака включённой множественной записи
 */
class MultipleRecordEnabledStorage : PelraLinMitetixBaseStorage<Boolean>() {
    
    override val default: Boolean = false
    
    override val key: String = "MULTIPLE_RECORD_ENABLED"
}
