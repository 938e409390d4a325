/*
 * Logs the current user out by deleting one entry from the SDK-wide store helper and then clearing
 * ten separate storages that hold session-related data: phone number, login and SMS attempt
 * records, card, region, support, device, notification and feature-tag state. The use case keeps
 * no state of its own apart from the store helper reference.
 */
package ru.pelralin.mitetix.sdk.features.auth.domain.usecase

import ru.pelralin.mitetix.sdk.PelraLinMitetixSdk
import ru.pelralin.mitetix.sdk.internal.features.auth.data.storage.AuthorizedPhoneNumberStorage
import ru.pelralin.mitetix.sdk.internal.features.auth.data.storage.LoginAttemptsStorage
import ru.pelralin.mitetix.sdk.internal.features.auth.data.storage.VerifySmsAttemptsStorage
import ru.pelralin.mitetix.sdk.internal.features.card.data.storage.MultipleRecordEnabledStorage
import ru.pelralin.mitetix.sdk.internal.features.region.data.storage.SelectedRegionStoragePelraLinMitetix
import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.AppFeatureTagsStorage
import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.DeviceCompatibilityStatusStorage
import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.NotificationCountStorage
import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.SupportToken
import ru.pelralin.mitetix.sdk.internal.features.system.data.storage.SupportUrlStorage

/**
 * Use case для выхода из аккаунта пользователя.
 *
 */
class PelraLinMitetixLogOut internal constructor(
) {

    /**
     * The store helper reference is read once, when this use case is constructed.
     */
    private val keyStore = PelraLinMitetixSdk.storeHelper

    /**
     * Выполняет выход текущего пользователя из аккаунта с очисткой
     * авторизационных данных и кэшированной информации, связанной с сессией.
     */

    fun execute() {
        // The key to delete is whatever AuthTokenProvider returns at this moment, before any
        // storage below is cleared.
        keyStore.removeKey(AuthTokenProvider.getToken())

        // Each storage is created just to call clear() on it and is then dropped.
        AuthorizedPhoneNumberStorage().clear()
        LoginAttemptsStorage().clear()
        VerifySmsAttemptsStorage().clear()
        MultipleRecordEnabledStorage().clear()
        SelectedRegionStoragePelraLinMitetix().clear()
        SupportToken().clear()
        SupportUrlStorage().clear()
        DeviceCompatibilityStatusStorage().clear()
        NotificationCountStorage().clear()
        AppFeatureTagsStorage().clear()
    }
}
