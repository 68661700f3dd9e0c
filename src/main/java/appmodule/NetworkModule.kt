package appmodule

import api.ApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the subtitle web API client. The server address is the system property
 * `subtitle.api.url`, and the subtitle server on this machine when it is unset.
 */
object NetworkModule {

    const val BASE_URL_PROPERTY = "subtitle.api.url"

    @JvmStatic
    fun provideApiService(): ApiService =
        Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
}
