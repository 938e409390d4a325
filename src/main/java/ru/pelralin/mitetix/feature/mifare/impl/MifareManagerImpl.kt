package ru.pelralin.mitetix.feature.mifare.impl

import android.nfc.tech.MifareClassic
import ru.pelralin.mitetix.feature.mifare.api.MifareAuthenticator
import ru.pelralin.mitetix.feature.mifare.api.MifareConnectivity
import ru.pelralin.mitetix.feature.mifare.api.MifareManager
import ru.pelralin.mitetix.feature.mifare.api.MifareReader
import ru.pelralin.mitetix.feature.mifare.api.MifareWriter
import ru.pelralin.mitetix.feature.mifare.impl.usecases.MifareReaderImpl

class MifareManagerImpl(private val tag: MifareClassic) : MifareManager {

    private val settings by lazy {
        MifareSettingsImpl(tag)
    }

    /**
     * One shared instance, so the authenticator, reader and writer all connect through the same
     * connectivity object.
     */
    val connectivity: MifareConnectivity by lazy {
        MifareConnectivityImpl(tag)
    }

    override val authenticator: MifareAuthenticator by lazy {
        MifareAuthenticatorImpl(
            connectivity = connectivity,
            authenticator = BaseMifareAuthenticatorImpl(tag)
        )
    }

    override val reader: MifareReader by lazy {
        MifareReaderImpl(
            tag = tag,
            connectivity = connectivity,
            reader = BaseMifareReaderImpl(tag)
        )
    }

    /**
     * Reuses the lazily built authenticator, so writing shares its connectivity and retry
     * behaviour.
     */
    override val writer: MifareWriter by lazy {
        MifareWriterImpl(
            connectivity = connectivity,
            writer = BaseMifareWriterImpl(tag),
            authenticator = authenticator
        )
    }
}
