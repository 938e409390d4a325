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

    abstract fun getKey(): String

    abstract fun getDefault(): T

    /**
     * Lazy so the abstract getKey() is not called during construction, before subclasses are
     * initialised.
     */
    private val key by lazy {
        getKeyFormattedKey(getKey())
    }

    open fun write(obj: T){
        Hawk.put(key, obj)
    }

    fun read(): T = Hawk.get(key, getDefault())

    fun clear() {
        Hawk.put(key, getDefault())
    }
}
