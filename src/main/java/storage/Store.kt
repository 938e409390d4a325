package storage

import android.content.Context
import java.io.File
import java.security.KeyStore

/**
 * Where the SDK keeps its signing keys: the Android key store from API 18 on, and below it a
 * password-protected key store file in the app's private folder.
 */
class Store(private val context: Context) {

    val password: CharArray? = null

    val keyStoreFile: File
        get() = File(context.filesDir, "mitetix_keystore")

    fun loadAndroidKeyStore(): KeyStore =
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    fun loadLegacyKeyStore(): KeyStore =
        KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            if (keyStoreFile.exists()) keyStoreFile.inputStream().use { load(it, password) } else load(null, password)
        }

    companion object {
        fun containsAlias(alias: String, keyStore: KeyStore?): Boolean =
            keyStore?.containsAlias(alias) == true
    }
}
