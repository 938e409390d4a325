/*
 * Implements KeyStore so that every operation throws a plain Throwable, so generating, checking,
 * removing keys or signing a request through it always fails at call time.
 */
package ru.pelralin.mitetix.sdk.core.rest.requests.factory

import java.lang.reflect.ParameterizedType
import java.security.KeyPair

class KeyStoreEmptyImpl : KeyStore {
    override fun generateKeyPair(key: String): KeyPair {
        // Throwable is not an Exception, so a catch (e: Exception) around these calls will not
        // catch it.
        throw Throwable("KeyStoreEmptyImpl provide correct implementation")
    }

    override fun isKeyGenerated(alias: String?): Boolean {
        throw Throwable("KeyStoreEmptyImpl provide correct implementation")
    }

    override fun removeKey(alias: String?) {
        throw Throwable("KeyStoreEmptyImpl provide correct implementation")
    }

    override fun <T> getSignature(request: T?, requestType: ParameterizedType, key: String?): String {
        throw Throwable("KeyStoreEmptyImpl provide correct implementation")
    }
}
