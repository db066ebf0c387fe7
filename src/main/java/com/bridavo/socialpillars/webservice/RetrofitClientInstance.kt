/*
 * Assembles the ApiService client from an OkHttp client with a logging network interceptor, the
 * RxJava2 call adapter and the Gson converter, rooted at the server URL that AppConstants
 * supplies.
 */
package com.bridavo.socialpillars.webservice

import com.bridavo.socialpillars.AppConstants
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client instance
 */

object RetrofitClientInstance {


    /**
     * Each call creates a fresh OkHttp client and Retrofit instance, because this object caches
     * nothing.
     */
    fun buildService(): ApiService {
        val interceptor = HttpLoggingInterceptor()
        // Level NONE keeps the interceptor in the chain but makes it log nothing; raising the
        // level logs each request sent over the network.
        interceptor.level = HttpLoggingInterceptor.Level.NONE

        val client = OkHttpClient.Builder()
            .addNetworkInterceptor(interceptor)
            .build()

        val BASE_URL = AppConstants.serverUrl(AppConstants.BASE_URL)

        // Retrofit's baseUrl throws if the URL does not end with a slash, and the call adapter is
        // what lets ApiService methods return Single, Completable and Observable.
        val retrofit = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(BASE_URL)
            .build()
        return retrofit.create(ApiService::class.java)
    }
}
