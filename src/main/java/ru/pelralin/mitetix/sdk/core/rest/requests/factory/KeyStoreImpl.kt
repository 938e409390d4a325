/*
 * Creates RSA key pairs and signs request bodies with them, choosing between a legacy
 * password-protected key store and the AndroidKeyStore provider by the platform level in
 * SdkInfo.sdkInt. getSignature serializes the request to JSON with Moshi, looks up the private key
 * under the given alias, signs the UTF-8 bytes with SHA256withRSA and returns Base64 text. The
 * failures it catches yield an empty string instead of an exception. isKeyGenerated and removeKey
 * use the same level split, and key-store errors they catch are passed to store.logError instead
 * of being thrown. getSignature returns a non-empty string only when a key is found under the
 * alias.
 */
package ru.pelralin.mitetix.sdk.core.rest.requests.factory

import keystore.KeyStoreBackend
import keystore.SdkInfo

import android.annotation.TargetApi
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import com.squareup.moshi.Moshi

import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.math.BigInteger
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.Signature
import java.security.SignatureException
import java.security.InvalidKeyException
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import java.util.Calendar
import java.util.Date

import javax.security.auth.x500.X500Principal

import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkStartConfig

import jsonutil.JsonUtil

/**
 * Hashes a body and generates an asymmetric signature which can be verified by the server.
 *
 * @property store a holder of the android key store.
 * @param moshi a json serializer/deserializer.
 * @property configuration the sdk configuration holder.
 */
class KeyStoreImpl(
    private val store: KeyStoreBackend,
    private val moshi: Moshi,
    private val configuration: PelraLinMitetixSdkStartConfig,
) : KeyStore {

    /**
     * Insert a [KeyPair][java.security.KeyPair] instance to the android key store.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Throws(InvalidAlgorithmParameterException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class)
    override fun generateKeyPair(key: String): KeyPair {
        // The end of certificate validity is the current moment with only the year field changed,
        // so the day and time of day carry over from now.
        val end = Calendar.getInstance()
        end.set(Calendar.YEAR, 2050)

        // The alias names the key. The key may encrypt, decrypt and sign, and the PKCS1 signature
        // padding and SHA-256 digest below match the SHA256withRSA signing done in getSignature.
        val spec =
            KeyGenParameterSpec
                .Builder(
                    key,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_SIGN,
                ).apply {
                    setKeySize(2048)
                    // No user authentication is required, so signing can run without the user
                    // unlocking the key.
                    setUserAuthenticationRequired(false)
                    setCertificateSerialNumber(BigInteger.ONE)
                    setCertificateSubject(X500Principal("CN=pelralin CA Certificate"))
                    setCertificateNotBefore(Date())
                    setCertificateNotAfter(end.time)
                    setDigests(KeyProperties.DIGEST_SHA256)
                    setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                    setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                    setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                }.build()

        // The AndroidKeyStore generator stores the new pair under the alias from spec, which is
        // where the lookup in getSignature finds it on API 18 and above.
        val gen = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore")
        gen.initialize(spec)
        return gen.generateKeyPair()
    }

    override fun <T> getSignature(
        request: T?,
        requestType: ParameterizedType,
        key: String?,
    ): String {
        // An empty string is this method's failure result: a missing request or alias gives no
        // exception, just no signature.
        if (request == null) {
            return ""
        }

        if (key.isNullOrBlank()) {
            return ""
        }

        @Suppress("TooGenericExceptionCaught") val data =
            try {
                // requestType lets Moshi choose the adapter for the generic T. The signature
                // covers exactly the JSON characters produced here.
                moshi.adapter<T>(requestType, JsonUtil.NO_ANNOTATIONS, null).toJson(request)
            } catch (ignore: IOException) {
                return ""
            } catch (ignore: Throwable) {
                return ""
            }

        var keyPair: KeyPair? = null
        // The configured password is used only on the legacy path; the AndroidKeyStore lookup
        // below passes null.
        val password = configuration.keyStorePasswordKey.toCharArray()
        // Below API 18 the key comes from the legacy store. From 18 on, only the AndroidKeyStore
        // is searched here, unlike isKeyGenerated, which also checks the legacy store on levels 18
        // to 22.
        if (SdkInfo.sdkInt < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                val entry =
                    store.legacyKeyStore().getEntry(key, java.security.KeyStore.PasswordProtection(password))
                // An unknown alias gives a null entry and leaves keyPair null, which leads to the
                // empty result at the end.
                if (entry != null) {
                    entry as java.security.KeyStore.PrivateKeyEntry
                    keyPair = KeyPair(entry.certificate.publicKey, entry.privateKey)
                }
            } catch (exp: KeyStoreException) {
                store.logError(exp)
            } catch (exp: CertificateException) {
                store.logError(exp)
            } catch (exp: IOException) {
                store.logError(exp)
            } catch (exp: NoSuchAlgorithmException) {
                store.logError(exp)
            } catch (exp: UnrecoverableEntryException) {
                store.logError(exp)
            }
        } else {
            try {
                val androidKeyStore = store.androidKeyStore()
                // getKey returns null for an unknown alias, so an absent key skips building the
                // pair.
                val key2 = androidKeyStore.getKey(key, null) as PrivateKey?
                if (key2 != null) {
                    // The public half is taken from the certificate stored under the same alias;
                    // only the private half is used for signing.
                    val publicKey = androidKeyStore.getCertificate(key).publicKey
                    keyPair = KeyPair(publicKey, key2)
                }
            } catch (exp: KeyStoreException) {
                store.logError(exp)
            } catch (exp: CertificateException) {
                store.logError(exp)
            } catch (exp: IOException) {
                store.logError(exp)
            } catch (exp: NoSuchAlgorithmException) {
                store.logError(exp)
            } catch (exp: UnrecoverableEntryException) {
                store.logError(exp)
            }
        }

        if (keyPair != null) {
            val priv = keyPair.private

            @Suppress("TooGenericExceptionCaught")
            return try {
                // SHA256withRSA hashes the bytes with SHA-256 and signs with PKCS#1 v1.5 padding,
                // the padding set in generateKeyPair.
                val rsa = Signature.getInstance("SHA256withRSA")
                @Suppress("BlockingMethodInNonBlockingContext")
                rsa.initSign(priv)
                rsa.update(data.toByteArray(Charsets.UTF_8))
                val encodedBytes: ByteArray = rsa.sign()

                // NO_WRAP keeps the Base64 text on one line with no newline characters.
                Base64.encodeToString(encodedBytes, Base64.NO_WRAP)
            } catch (exp: NoSuchAlgorithmException) {
                ""
            } catch (exp: SignatureException) {
                ""
            } catch (exp: InvalidKeyException) {
                ""
            } catch (exp: Throwable) {
                ""
            }
        }

        // Reached only when no key pair was found under the alias.
        return ""
    }

    override fun isKeyGenerated(alias: String?): Boolean {
        if (alias == null) {
            return false
        }

        return try {
            // The level decides which stores are checked. For example, sdkInt 21 falls in the
            // middle branch: the AndroidKeyStore is checked first, and the legacy store only when
            // the alias is absent there.
            if (SdkInfo.sdkInt < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                KeyStoreBackend.containsAlias(alias, store.legacyKeyStore())
            } else if (SdkInfo.sdkInt < Build.VERSION_CODES.M) {
                var result = KeyStoreBackend.containsAlias(alias, store.androidKeyStore())
                if (!result) {
                    result = KeyStoreBackend.containsAlias(alias, store.legacyKeyStore())
                }
                result
            } else {
                KeyStoreBackend.containsAlias(alias, store.androidKeyStore())
            }
        } catch (exp: KeyStoreException) {
            store.logError(exp)
            false
        } catch (exp: CertificateException) {
            store.logError(exp)
            false
        } catch (exp: IOException) {
            store.logError(exp)
            false
        } catch (exp: NoSuchAlgorithmException) {
            store.logError(exp)
            false
        }
    }

    override fun removeKey(key: String?) {
        if (key == null) {
            return
        }

        val version = SdkInfo.sdkInt

        val file = store.file

        try {
            // The legacy store is changed in memory, so after deleting, it is written back to
            // store.file with store.password. Deletions from the AndroidKeyStore are not written
            // out here.
            if (version < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                val ks = store.legacyKeyStore()
                if (ks != null) {
                    ks.deleteEntry(key)
                    FileOutputStream(file).use { stream -> ks.store(stream, store.password) }
                }
            } else if (version < Build.VERSION_CODES.M) {
                var ks = store.androidKeyStore()
                // On levels 18 to 22 the alias is removed from one store only: the AndroidKeyStore
                // if it holds the alias, otherwise the legacy store.
                if (KeyStoreBackend.containsAlias(key, ks)) {
                    ks?.deleteEntry(key)
                } else {
                    ks = store.legacyKeyStore()
                    if (KeyStoreBackend.containsAlias(key, ks) && ks != null) {
                        ks.deleteEntry(key)
                        FileOutputStream(file).use { stream -> ks.store(stream, store.password) }
                    }
                }
            } else {
                val ks = store.androidKeyStore()
                ks?.deleteEntry(key)
            }
        } catch (exp: KeyStoreException) {
            store.logError(exp)
        } catch (exp: CertificateException) {
            store.logError(exp)
        } catch (exp: IOException) {
            store.logError(exp)
        } catch (exp: NoSuchAlgorithmException) {
            store.logError(exp)
        }
    }

    private companion object
}
