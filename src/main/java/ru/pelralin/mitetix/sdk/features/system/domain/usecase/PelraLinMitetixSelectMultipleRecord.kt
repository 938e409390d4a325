/*
 * Each method writes the multiple-record flag through a new MultipleRecordEnabledStorage. disable
 * and enable are the same as select(false) and select(true).
 */
package ru.pelralin.mitetix.sdk.features.system.domain.usecase

import ru.pelralin.mitetix.sdk.internal.features.card.data.storage.MultipleRecordEnabledStorage

public class PelraLinMitetixSelectMultipleRecord internal constructor() {

    public fun disable() {
        MultipleRecordEnabledStorage().write(false)
    }

    public fun enable() {
        MultipleRecordEnabledStorage().write(true)
    }

    public fun select(value: Boolean) {
        MultipleRecordEnabledStorage().write(value)
    }
}
