/*
 * The base of the app's models: it holds the one Retrofit implementation of NetworkApi, on
 * BASE_URL with the Gson converter over OkHttp. Each request's address goes through serverUrl, so
 * the portal, weather and exchange-rate addresses follow the server setting.
 */
package com.zaldato.portal.data.models

import android.os.Handler
import android.os.Looper
import com.zaldato.portal.network.NetworkApi
import com.zaldato.portal.utils.BASE_URL
import com.zaldato.portal.utils.serverUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class BaseModel {

    protected val mNetworkApi: NetworkApi

    init {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(request.newBuilder().url(serverUrl(request.url.toString())).build())
            }
            .build()

        // Callbacks run on the main thread, as Retrofit does on Android, since they touch views.
        val mainHandler = Handler(Looper.getMainLooper())
        mNetworkApi = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { mainHandler.post(it) }
            .build()
            .create(NetworkApi::class.java)
    }
}
