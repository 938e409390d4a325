/*
 * Assembles the OkHttp client builder behind the Retrofit calls. It allows only modern TLS, uses
 * 25-second connect and read timeouts, and adds the logging interceptor plus one that stamps each
 * request with a fixed authorization header, a device user agent and the selected region id. Those
 * headers are recomputed for every request, so a new region or locale applies from the next call
 * without rebuilding the client.
 */
package ru.pelralin.mitetix.sdk.internal.core.data

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import ru.pelralin.mitetix.sdk.configuration.PelraLinMitetixSdkStartConfig
import ru.pelralin.mitetix.sdk.internal.core.ManageLocale
import ru.pelralin.mitetix.sdk.internal.core.utils.filterNonASCII
import ru.pelralin.mitetix.sdk.internal.features.region.data.storage.SelectedRegionStoragePelraLinMitetix

interface ProvideOkHttpClientBuilder {

    fun httpClientBuilder(): OkHttpClient.Builder

    class Base(
        context: Context,
        provideInterceptor: ProvideInterceptor,
        manageLocale: ManageLocale,
        startConfig: PelraLinMitetixSdkStartConfig
    ) : Abstract(
        context = context,
        provideInterceptor = provideInterceptor,
        manageLocale = manageLocale,
        startConfig = startConfig
    )

    abstract class Abstract(
        private val context: Context,
        private val provideInterceptor: ProvideInterceptor,
        private val manageLocale: ManageLocale,
        private val startConfig: PelraLinMitetixSdkStartConfig,
        private val timeOutSeconds: Long = 25L
    ) : ProvideOkHttpClientBuilder {

        override fun httpClientBuilder(): OkHttpClient.Builder {
            return OkHttpClient.Builder().apply {
                // With only this spec listed, servers limited to older cipher suites fail the
                // handshake, and plain http URLs are refused.
                connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
                // Application interceptors run in the order added, so logging sees the request
                // before the header interceptor below adds its headers.
                addInterceptor(provideInterceptor.interceptor())
                connectTimeout(timeOutSeconds, TimeUnit.SECONDS)
                readTimeout(timeOutSeconds, TimeUnit.SECONDS)
                addInterceptor(object : Interceptor {

                    override fun intercept(chain: Interceptor.Chain): Response {
                        val request: Request = chain.request().newBuilder().apply {
                            // header replaces any value already set under the same name, so these
                            // three override anything a service method declared.
                            header("Authorization", "Basic YXBwOg==")
                            header("User-Agent", buildUserAgent(context))
                            header("regionId", getSelectedRegionId())
                        }.build()

                        return chain.proceed(request)
                    }
                })
            }
        }

        private fun getSelectedRegionId(): String {
            // With no stored region, or a region without an id, the header is still sent, with an
            // empty value.
            return SelectedRegionStoragePelraLinMitetix().read()?.id?.toString() ?: ""
        }

        /**
         * Produces a string such as "Android OS: 13; Brand Model device incremental; App: 2.1
         * (45); SDK: 1.0.0; Version: display patch; lang; NetworkOperator: name", then runs it
         * through filterNonASCII before it is used as a header value.
         */
        fun buildUserAgent(context: Context): String {
            val securityPatch = Build.VERSION.SECURITY_PATCH
            // If the service is missing or not a TelephonyManager, the cast yields null and the
            // operator part stays empty.
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            val networkOperatorName = telephonyManager?.networkOperatorName ?: ""
            val appVersionName = startConfig.appVersionName
            val appVersionCode = startConfig.appVersionCode

            val builder = StringBuilder()
            builder.append("Android OS: " + Build.VERSION.RELEASE)
            builder.append("; ")
            builder.append(Build.BRAND)
            builder.append(" ")
            builder.append(Build.MODEL)
            builder.append(" ")
            builder.append(Build.DEVICE)
            builder.append(" ")
            builder.append(Build.VERSION.INCREMENTAL)
            builder.append("; App: ")
            builder.append(appVersionName)
            builder.append(" ")
            builder.append("($appVersionCode)")
            builder.append("; SDK: 1.0.0; Version: ")
            builder.append(Build.DISPLAY)
                .append(" ")
                .append(securityPatch)
                .append("; ")
                .append(manageLocale.localeLanguage())
                .append("; ")
                .append("NetworkOperator: $networkOperatorName")

            return builder.toString().filterNonASCII()
        }
    }
}
