/*
 * Sends an address search to the suggestion service and returns the parsed reply as an RxJava
 * Single. getAddress checks the query length, fills an AddressRequest, turns it into JSON with
 * Gson and hands it to a Retrofit service built by createDaDataService. Each call builds a new
 * Retrofit instance, so it picks up the current SERVICE_ANDROID_ENDPOINT.
 */
package ru.milara.dadata.api

import com.google.gson.Gson
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import ru.http.Http
import ru.milara.dadata.model.AddressRequest
import ru.milara.dadata.model.AddressResponse

object Api {
    interface DaDataService {
        @Headers("Content-Type: application/json", "Accept: application/json")
        @POST("/suggestions/api/4_1/rs/suggest/address")
        fun getAddress(@Header("Authorization") auth: String,
                       @Body addressRequest: RequestBody): Single<AddressResponse>

        companion object {
            // This is the base URL, a setting that runs on this machine point at the stand-in; the
            // path in the POST annotation starts with a slash and is resolved against it.
            var SERVICE_ANDROID_ENDPOINT = "https://suggestions.dadata.ru"
        }
    }

    /**
     * Uses the shared Http client. The RxJava2 adapter wraps the call in a Single, and the Gson
     * converter parses the reply into AddressResponse.
     */
    private fun createDaDataService(): DaDataService {
        val retrofit = Retrofit.Builder()
                .client(Http.getInstance().getClient())
                .baseUrl(DaDataService.SERVICE_ANDROID_ENDPOINT)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        return retrofit.create(DaDataService::class.java)
    }

    fun getAddress(token: String, address: String): Single<AddressResponse> {
        // Length counts UTF-16 chars, so a 300-char query passes and a 301-char one throws at once
        // on the calling thread, before any Single exists.
        if (address.length > 300) throw IllegalArgumentException("Длина запроса (параметр query) — не более 300 символов.")
        val request = AddressRequest()
        request.query = address
        // Asks for 20 suggestions instead of the default 10.
        request.count = 20
        // The body is serialized by hand here, so the Gson converter is only used to read the
        // response.
        val body: RequestBody = RequestBody.Companion.create(
            "application/json".toMediaTypeOrNull(),
            Gson().toJson(request))
        return createDaDataService().getAddress("Token $token", body)
    }
}
