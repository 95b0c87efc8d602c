/*
 * Hilt module that supplies app-wide objects from the singleton component: the App instance, one
 * shared Gson, the preferences DataStore and the Retrofit ApiService. The ApiService sits on an
 * OkHttp client that runs OAuthInterceptor and then Chucker on each call, and it uses the api.host
 * system property as its base URL, falling back to Const.HOST.
 */
package com.velvitor.teacherclient.di

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.velvitor.teacherclient.App
import com.velvitor.teacherclient.config.Const
import com.velvitor.teacherclient.config.dataStore
import com.velvitor.teacherclient.net.ApiService
import com.velvitor.teacherclient.net.OAuthInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Provides
    fun provideApp(): App {
        return App.instance
    }

    @Provides
    @Singleton
    fun provideGson() = Gson()

    @Provides
    fun provideDataStore(app: App): DataStore<Preferences> = app.dataStore

    @Singleton
    @Provides
    fun provideApiService(app: App, oAuthInterceptor: OAuthInterceptor): ApiService {

        // Application interceptors run in the order they are added. Chucker therefore records
        // requests after OAuthInterceptor has added the Authorization header, and it sees each
        // response before OAuthInterceptor checks it.
        val okhttp = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .addInterceptor(oAuthInterceptor)
            .addInterceptor(ChuckerInterceptor.Builder(app)
                .collector(ChuckerCollector(app))
                .maxContentLength(250000L)
                .redactHeaders(emptySet())
                .alwaysReadResponseBody(false)
                .build())
            .build()
        return Retrofit.Builder()
            .client(okhttp)
            .baseUrl(System.getProperty("api.host", Const.HOST)!!)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
