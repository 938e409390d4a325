package ru.pelralin.mitetix.sdk.internal.common

import com.orhanobut.hawk.Hawk

internal abstract class PelraLinMitetixBaseStorage<T> {

    companion object {
        @Deprecated("")
        const val START_PREFIX = "INVOICE_BOX_MITETIX_SDK"

        /**
         * For example, "x" becomes "INVOICE_BOX_MITETIX_SDK_x".
         */
        fun getKeyFormattedKey(key: String) = "${START_PREFIX}_$key"
    }

    abstract val key: String

    abstract val default: T

    /**
     * Lazy so the abstract key is not read during construction, before subclasses are
     * initialised.
     */
    private val formattedKey by lazy {
        getKeyFormattedKey(key)
    }

    open fun write(data: T){
        Hawk.put(formattedKey, data)
    }

    fun read(): T = Hawk.get(formattedKey, default)

    fun clear() {
        Hawk.put(formattedKey, default)
    }
}
