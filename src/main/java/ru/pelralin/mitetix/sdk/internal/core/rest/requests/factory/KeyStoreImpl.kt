/*
 * Creates RSA key pairs in AndroidKeyStore under an alias, signs requests with them, and checks
 * for or deletes an alias. getSignature turns a request into JSON with the Moshi adapter for the
 * given parameterized type, finds the private key for the alias and returns a Base64 SHA256withRSA
 * signature, so a key must exist for that alias first. Each lookup branches on
 * AndroidCompat.sdkVersion: below API 18 only the legacy store from Store is used, on API 18–22
 * AndroidKeyStore is tried first with the legacy store as fallback, and from API 23 only
 * AndroidKeyStore. For the keystore exceptions they catch, getSignature returns an empty string,
 * isKeyGenerated returns false and removeKey stops, after logging; generateKeyPair throws instead.
 */
package ru.pelralin.mitetix.sdk.internal.core.rest.requests.factory

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.Log

import com.squareup.moshi.Moshi

import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore.PasswordProtection
import java.security.KeyStore.PrivateKeyEntry
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import java.util.Calendar
import java.util.Date

import javax.security.auth.x500.X500Principal

import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkStartConfig
import ru.pelralin.mitetix.sdk.core.rest.requests.factory.KeyStore

import keystore.AndroidCompat
import storage.Store

/**
 * Реализация хранилища ключей: генерация пары ключей, подпись запросов, проверка и удаление ключей
 * */
internal class KeyStoreImpl(
    private val store: Store,
    private val moshi: Moshi,
    private val configuration: PelraLinMitetixSdkStartConfig
) : KeyStore {

    companion object {
        /**
         * Used by getSignature to sign the JSON bytes; it has to agree with the SHA-256 digest and
         * PKCS#1 signature padding that generateKeyPair authorizes, because AndroidKeyStore
         * refuses to use a key with any digest or padding it was not generated for.
         */
        @Deprecated("deprecated 512")
        const val SIGNATURE_ALGORITHM = "SHA256withRSA"
    }

    /**
     * Generates a 2048-bit RSA pair inside AndroidKeyStore under the alias key, so the private key
     * is held by the provider; the pair also gets a self-signed certificate with serial number 1,
     * and the public key is later read back from that certificate.
     */
    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
    override fun generateKeyPair(key: String): KeyPair {
        val keyPairGenerator: KeyPairGenerator

        // The calendar starts at the current date and time and only its year is changed, so the
        // certificate expires at the same day and time of the year 2050 as the moment of
        // generation.
        val cal: Calendar = Calendar.getInstance()
        cal.set(Calendar.YEAR, 2050)
        // Authentication is not required, so signing works without the user unlocking the device.
        // SHA-256 and PKCS#1 signature padding are the only digest and padding allowed, which is
        // why SIGNATURE_ALGORITHM must stay SHA256withRSA.
        val builder =
            KeyGenParameterSpec.Builder(key, KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_SIGN)
                .setKeySize(2048)
                .setUserAuthenticationRequired(false)
                .setCertificateSerialNumber(BigInteger.ONE)
                .setCertificateSubject(X500Principal("CN=pelralin CA Certificate"))
                .setCertificateNotBefore(Date())
                .setCertificateNotAfter(cal.time)
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
        // Naming the provider makes the pair be created and stored by Android's system keystore
        // rather than by a default JCA provider.
        keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
        keyPairGenerator.initialize(builder.build())
        return keyPairGenerator.generateKeyPair()
    }

    /**
     * Получить подпись для запроса
     * @param request Объект запроса к серверу для из JSON и последующего хеширования
     * @param key Алиас ключа генератора ключей
     * @return Возвращает подпись в виде строки
     * */
    override fun <Request> getSignature(request: Request?, requestType : ParameterizedType,key: String?): String {
        // A null request or a null or blank alias returns an empty string before any serialization
        // or keystore access.
        if (request == null || key.isNullOrBlank()) {
            return ""
        }
        // The adapter is looked up by requestType, so the type must describe Request including its
        // generic arguments. Exactly this JSON text is what gets signed, so any change in Moshi
        // configuration changes the signature; anything thrown here gives an empty string.
        val jsonRequest: String = runCatching {
            moshi.adapter<Request>(requestType).toJson(request)
        }.getOrElse { return "" }

        // Получим из хранилища существующую пару приватного и публичного ключа
        val keyPair: KeyPair? = run {
            // The legacy store's entry password comes from the start configuration and has to
            // match the password the entry was stored with, or the read fails with a caught
            // exception.
            val privateKeyPassword = configuration.keyStorePasswordKey.toCharArray()
            // Below API 18 the entry is read from the password-protected legacy store. From API 18
            // on it is read from AndroidKeyStore, falling back to the legacy store on API 18–22.
            if (AndroidCompat.sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // A missing alias gives a null entry and so a null pair. Each listed keystore
                // exception is logged and also gives null.
                try {
                    val privateKeyEntry = store.loadLegacyKeyStore()
                        .getEntry(key, PasswordProtection(privateKeyPassword)) as PrivateKeyEntry?
                    if (privateKeyEntry != null) {
                        KeyPair(privateKeyEntry.certificate.publicKey, privateKeyEntry.privateKey)
                    } else null
                } catch (e: KeyStoreException) {
                    Log.e(AndroidCompat.TAG, "$e")
                    null
                } catch (e: CertificateException) {
                    Log.e(AndroidCompat.TAG, "$e")
                    null
                } catch (e: IOException) {
                    Log.e(AndroidCompat.TAG, "$e")
                    null
                } catch (e: NoSuchAlgorithmException) {
                    Log.e(AndroidCompat.TAG, "$e")
                    null
                } catch (e: UnrecoverableEntryException) {
                    Log.e(AndroidCompat.TAG, "$e")
                    null
                }
            } else {
                try {
                    val ks = store.loadAndroidKeyStore()
                    // AndroidKeyStore entries need no password, hence null; getKey returns null
                    // for an unknown alias, which leads to the fallback check below.
                    val privateKey = ks.getKey(key, null) as PrivateKey?
                    if (privateKey != null) {
                        // The public half is taken from the certificate stored under the alias,
                        // such as the self-signed one generateKeyPair creates.
                        val publicKey = ks.getCertificate(key).publicKey
                        KeyPair(publicKey, privateKey)
                    } else if (AndroidCompat.sdkVersion < Build.VERSION_CODES.M) {
                        val privateKeyEntry = store.loadLegacyKeyStore()
                            .getEntry(key, PasswordProtection(privateKeyPassword)) as PrivateKeyEntry?
                        if (privateKeyEntry != null) {
                            KeyPair(privateKeyEntry.certificate.publicKey, privateKeyEntry.privateKey)
                        } else null
                    } else null
                } catch (e: KeyStoreException) {
                    Log.e(AndroidCompat.TAG, "$e")
                    null
                } catch (e: CertificateException) {
                    Log.e(AndroidCompat.TAG, "$e")
                    null
                } catch (e: IOException) {
                    Log.e(AndroidCompat.TAG, "$e")
                    null
                } catch (e: NoSuchAlgorithmException) {
                    Log.e(AndroidCompat.TAG, "$e")
                    null
                } catch (e: UnrecoverableEntryException) {
                    Log.e(AndroidCompat.TAG, "$e")
                    null
                }
            }
        }
        // No key for the alias means no signature, and the caller gets the same empty string as
        // for the early exits above.
        if (keyPair == null) {
            return ""
        }
        // Only the private half is used. toByteArray encodes the JSON as UTF-8, and NO_WRAP keeps
        // the Base64 text free of line breaks. Any exception while signing gives an empty string.
        return runCatching {
            val privateKey = keyPair.private
            val s = java.security.Signature.getInstance(SIGNATURE_ALGORITHM)
            s.initSign(privateKey)
            s.update(jsonRequest.toByteArray())
            val signature = s.sign()
            Base64.encodeToString(signature, Base64.NO_WRAP)
        }.getOrDefault("")
    }

    /**
     * Looks for the alias in the same stores, in the same order per API level, as getSignature,
     * including the legacy fallback on API 18–22. A null alias or a caught keystore exception
     * gives false.
     */
    override fun isKeyGenerated(alias: String?): Boolean {
        if (alias == null) {
            return false
        }
        return try {
            var containsAlias: Boolean
            if (AndroidCompat.sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                val ks = store.loadLegacyKeyStore()
                containsAlias = Store.containsAlias(alias, ks)
            } else if (AndroidCompat.sdkVersion < Build.VERSION_CODES.M) {
                var ks: java.security.KeyStore = store.loadAndroidKeyStore()
                containsAlias = Store.containsAlias(alias, ks)
                //Use old store if alias not found
                if (!containsAlias) {
                    ks = store.loadLegacyKeyStore()
                    containsAlias = Store.containsAlias(alias, ks)
                }
            } else {
                val ks = store.loadAndroidKeyStore()
                containsAlias = Store.containsAlias(alias, ks)
            }
            containsAlias
        } catch (e: KeyStoreException) {
            Log.e(AndroidCompat.TAG, "$e")
            false
        } catch (e: CertificateException) {
            Log.e(AndroidCompat.TAG, "$e")
            false
        } catch (e: IOException) {
            Log.e(AndroidCompat.TAG, "$e")
            false
        } catch (e: NoSuchAlgorithmException) {
            Log.e(AndroidCompat.TAG, "$e")
            false
        }
    }

    override fun removeKey(alias: String?) {
        if (alias == null) {
            return
        }
        // Both are read up front because the legacy branches write the whole keystore back to this
        // file with this password.
        val pass = store.password
        val file = store.keyStoreFile
        try {
            val ks: java.security.KeyStore?
            when {
                // Below API 18 the entry is deleted without checking that the alias exists, and
                // the file is rewritten even when the alias was absent.
                AndroidCompat.sdkVersion < Build.VERSION_CODES.JELLY_BEAN_MR2 -> {
                    ks = store.loadLegacyKeyStore()
                    ks?.run {
                        ks.deleteEntry(alias)
                        // The legacy store is an in-memory copy loaded from the file, so without
                        // writing it back the deleted entry would reappear on the next load.
                        // AndroidKeyStore deletions need no such step.
                        FileOutputStream(file).use { ks.store(it, pass) }
                    }
                }
                AndroidCompat.sdkVersion < Build.VERSION_CODES.M -> {
                    var ks = store.loadAndroidKeyStore()
                    // The legacy file is only touched when the alias is absent from
                    // AndroidKeyStore, so an alias present in both stores is removed from
                    // AndroidKeyStore only.
                    if (Store.containsAlias(alias, ks)) {
                        ks?.run {
                            ks.deleteEntry(alias)
                        }
                    } else {
                        ks = store.loadLegacyKeyStore()
                        if (Store.containsAlias(alias, ks)) {
                            ks?.run {
                                ks.deleteEntry(alias)
                                FileOutputStream(file).use { ks.store(it, pass) }
                            }
                        }
                    }
                }
                else -> {
                    // From API 23 only AndroidKeyStore is changed.
                    ks = store.loadAndroidKeyStore()
                    ks?.run {
                        ks.deleteEntry(alias)
                    }
                }
            }
        } catch (e: KeyStoreException) {
            // Failures are only logged, so the caller cannot tell whether the deletion happened;
            // isKeyGenerated can confirm it afterwards.
            Log.e(AndroidCompat.TAG, "$e")
        } catch (e: CertificateException) {
            Log.e(AndroidCompat.TAG, "$e")
        } catch (e: IOException) {
            Log.e(AndroidCompat.TAG, "$e")
        } catch (e: NoSuchAlgorithmException) {
            Log.e(AndroidCompat.TAG, "$e")
        }
    }
}
