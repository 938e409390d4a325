/*
 * Builds the message envelope for a server request: a head describing the device and its context,
 * plus the caller's body. createRequest takes the terminal serial, current time and locale from
 * the core module, checks the device for NFC and MIFARE Classic support, reads the
 * experimental-features flag and a stored multiple-write setting, and takes the region from the
 * argument or from the stored selected region. Each call reads these sources again, so the head
 * reflects the state at the moment the request is created.
 */
package ru.pelralin.mitetix.sdk.internal.core.rest.requests.factory

import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkRuntimeConfig
import ru.pelralin.mitetix.sdk.core.rest.requests.HeadRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.PelraLinMitetixBodyRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.MessageRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.ServerRequest
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.RequestFactory
import ru.pelralin.mitetix.sdk.core.utils.PelraLinMitetixNfcHelper
import ru.pelralin.mitetix.sdk.internal.features.card.data.storage.MultipleRecordEnabledStorage
import ru.pelralin.mitetix.sdk.features.core.domain.model.enumeration.FeatureTag
import ru.pelralin.mitetix.sdk.internal.features.region.data.storage.SelectedRegionStoragePelraLinMitetix
import ru.pelralin.mitetix.sdk.internal.sl.PelraLinMitetixSDKCoreModule

/**
 * Реализация фабрики генерации запросов
 * [createRequest]
 * */
internal class RequestFactoryImpl (
    val core: PelraLinMitetixSDKCoreModule
) : RequestFactory {

    /**
     * Фабрика для создания запросов
     * @param body Тело запроса
     * @param sessionId ИД сессии запроса, пока не обязательно для передачи
     * @param cardSerial Серийный номер карты, пока не обязательно для передачи
     * @param phone Телефон пользователя, пока не обязательно для передачи
     * @param regionId ИД региона, пока не обязательно для передачи
     * */
    override fun <T : PelraLinMitetixBodyRequest> createRequest(
        body: T,
        sessionId: String?,
        cardSerial: String?,
        phone: String?,
        regionId: Long?
    ): ServerRequest<T> {
        // The message type is taken from the body itself, so the head always matches the body
        // passed in.
        val messageType = body.msgType
        val terminalSerial = core.provideManageTerminalSerial().termSerial()
        val currentTime = core.provideManageDate().getCurrentTime()
        val locale = core.provideManageLocale().localeLanguage()

        val applicationContext = core.provideAppContext()

        // Tags are added in a fixed order: NFC, MIFARE, experimental, multiple write. For example,
        // a device with NFC but without MIFARE Classic, with both flags off, sends a list holding
        // only the HAS_NFC identifier; if no check passes, the list is empty.
        val featureTags : MutableList<String> = mutableListOf()

        if(PelraLinMitetixNfcHelper.hasNFC(applicationContext)){
            featureTags.add(FeatureTag.HAS_NFC.identifier)
        }

        if(PelraLinMitetixNfcHelper.hasMifareClassicSupport(applicationContext)){
            featureTags.add(FeatureTag.HAS_MIFARE.identifier)
        }

        if(PelraLinMitetixSdkRuntimeConfig.enableExperimentalFeatures()){
            featureTags.add(FeatureTag.IS_EXPERIMENTAL.identifier)
        }

        if (MultipleRecordEnabledStorage().read()){
            featureTags.add(FeatureTag.MULTIPLE_WRITE.identifier)
        }

        // An explicit regionId takes priority: passing 5 sends 5 whatever region is stored.
        // Without it the stored region's id is used, and the field stays null when nothing is
        // stored.
        val requestRegionId = regionId ?: SelectedRegionStoragePelraLinMitetix().read()?.id

        // cardSerial goes into the serial field; it, sessionId and phone are passed through
        // unchanged and may be null.
        val headRequest = HeadRequest(
            msgType = messageType,
            termSerial = terminalSerial,
            serial = cardSerial,
            time = currentTime,
            sessionId = sessionId,
            phone = phone,
            languageId = locale,
            featureTags = featureTags,
            regionId = requestRegionId
        )
        val messageRequest = MessageRequest(head = headRequest, body = body)

        return ServerRequest(
            messageRequest
        )
    }
}
