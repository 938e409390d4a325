package ru.pelralin.mitetix.sdk.configuration

class PelraLinMitetixSdkStartConfig private constructor(
    /** Название версии приложения */
    internal val appVersionName: String,
    /** Код версии приложения */
    internal val appVersionCode: Int,
    /** Тип приложения */
    internal val appType: String,
    /** Ключ для хранения пароля keystore */
    internal val keyStorePasswordKey: String,
) {
    class Builder(
        private val appVersionName: String,
        private val appVersionCode: Int
    ) {
        /**
         * Used when setAppType is never called; storePasswordKey below works the same way.
         */
        private var appType: String = "sdk_"
        private var storePasswordKey: String = "invoice_box_mitetix_sdk_private_key"

        /** Тип приложения, для которого предназначен SDK */
        fun setAppType(value: String): Builder {
            appType = value
            // Returns the same builder so calls can be chained.
            return this
        }

        /** Ключ для хранения пароля keystore */
        fun setStorePasswordKey(value: String): Builder {
            storePasswordKey = value
            return this
        }

        /**
         * Values are read at build time, so setters called afterwards do not change an already
         * built config.
         */
        fun build(): PelraLinMitetixSdkStartConfig = PelraLinMitetixSdkStartConfig(
            appVersionName = appVersionName,
            appVersionCode = appVersionCode,
            keyStorePasswordKey = storePasswordKey,
            appType = appType
        )
    }
}
