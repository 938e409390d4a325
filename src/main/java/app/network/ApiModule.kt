package app.network

import app.core.BaseUrlInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.Logger
import com.squareup.moshi.Types
import model.ResponseHeadHolder
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import org.greenrobot.eventbus.EventBus
import ru.pelralin.mitetix.core.schemas.ServerResponse
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.pelralin.mitetix.core.ServerApi
import ru.pelralin.mitetix.core.StrapiApi
import storage.AppPreferences

/**
 * Builds the Retrofit services of the app's server and of the CMS. The system property
 * mitetix.server.url, when set, points both at another server.
 */
class ApiModule {

    private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private fun loggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor { message -> Logger.log(message) }
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        return interceptor
    }

    /**
     * Hands the head of each answer of the app's server to the activity (ResponseHeadHolder): the
     * unread notifications count, the compatibility status and the feature tags.
     */
    private fun headInterceptor() = Interceptor { chain ->
        val response = chain.proceed(chain.request())
        val type = Types.newParameterizedType(ServerResponse::class.java, Any::class.java)
        val head = try {
            moshi.adapter<ServerResponse<Any>>(type).fromJson(response.peekBody(Long.MAX_VALUE).string())?.message?.head
        } catch (e: Exception) {
            null
        }
        if (head != null) EventBus.getDefault().post(ResponseHeadHolder(head))
        response
    }

    private fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()

    /**
     * The "basehost" placeholder of the base URL is resolved per request by BaseUrlInterceptor.
     */
    fun serverApi(prefs: AppPreferences): ServerApi {
        val client = OkHttpClient.Builder()
            .addInterceptor(BaseUrlInterceptor(prefs))
            .addInterceptor(headInterceptor())
            .addInterceptor(loggingInterceptor())
            .build()
        return retrofit("https://basehost/", client).create(ServerApi::class.java)
    }

    fun strapiApi(): StrapiApi {
        val serverUrl = System.getProperty("mitetix.server.url")
        val baseUrl = if (serverUrl != null) {
            val url = serverUrl.toHttpUrl()
            "${url.scheme}://${url.host}:${url.port}/api/"
        } else {
            "https://cms.example/api/"
        }
        val client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor())
            .build()
        return retrofit(baseUrl, client).create(StrapiApi::class.java)
    }
}
