/*
 * Gives the app's calls to the server. Service declares the Retrofit calls, each returning a
 * Single, and each object function builds a Service and forwards to it. init must run before
 * getCities so the cities address is known. The other Retrofit calls read Restaurant.endpoint at
 * call time, so a city change applies to the next call. find, save and delete go through post,
 * which performs the request itself, returns only after the reply is parsed, and throws on an
 * error object.
 */
package ru.selvavio.api

import android.app.Application
import androidx.core.util.Pair
import io.reactivex.Single
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import ru.brisarex.exceptions.HttpException
import ru.http.Http
import ru.selvavio.api.model.ApiItem
import ru.selvavio.api.model.CheckSmsResponse
import ru.selvavio.api.model.City
import ru.selvavio.api.model.CouponResponse
import ru.selvavio.api.model.Location
import ru.selvavio.api.model.MenuDeliveryResponse
import ru.selvavio.api.model.NotifyResponse
import ru.selvavio.api.model.OrdersResponse
import ru.selvavio.api.model.PaymentTypesResponse
import ru.selvavio.api.model.PickupPoint
import ru.selvavio.api.model.RegisterResponse
import ru.selvavio.api.model.RequestSongItem
import ru.selvavio.api.model.ResultResponse
import ru.selvavio.api.model.SelvaVioResponse
import ru.selvavio.api.model.SendOrderRequest
import ru.selvavio.api.model.SendOrdersResponse
import ru.selvavio.api.model.ShareResponse
import ru.selvavio.api.model.SongsRequest
import ru.selvavio.api.model.SongsResponse
import ru.selvavio.api.model.TableResponse
import ru.selvavio.api.model.TablesResponse
import ru.selvavio.api.model.TimeResponse
import ru.selvavio.api.model.UserInfoResponse
import ru.selvavio.restaurant.R

/**
 * The restaurant server. The cities list comes from the central address in the resources
 * (cities_url); every other call goes to the chosen city's Restaurant.endpoint as
 * api.php?action=..., and errors come back in the body as error.error_msg.
 */
object SelvaVioApi {
    internal interface Service {
        @GET
        fun getCities(@Url url: String): Single<List<City>>

        @GET("api.php?action=payment_types")
        fun paymentTypes(): Single<PaymentTypesResponse>

        @GET("api.php?action=share_text")
        fun getShareText(): Single<ShareResponse>

        @GET("api.php?action=time")
        fun time(): Single<TimeResponse>

        @GET("api.php?action=menu_delivery")
        fun getMenuDelivery(@Query("token") token: String?): Single<MenuDeliveryResponse>

        @GET("api.php?action=locations")
        fun getLocations(): Single<List<Location>>

        @GET("api.php?action=pickup_points")
        fun getPickupPoints(): Single<List<PickupPoint>>

        @FormUrlEncoded
        @POST("api.php?action=check_coupon")
        fun checkCoupon(@Field("coupon") coupon: String, @Field("cost") cost: Double): Single<CouponResponse>

        @POST("api.php?action=send_order")
        fun sendOrders(@Body request: SendOrderRequest): Single<SendOrdersResponse>

        @GET("api.php?action=orders_statuses")
        fun getOrdersStatuses(@Query("ids") ids: String): Single<OrdersResponse>

        @GET("api.php?action=user_info")
        fun userInfo(@Query("token") token: String): Single<UserInfoResponse>

        @FormUrlEncoded
        @POST("api.php?action=send_sms_code")
        fun sendSmsCode(@Field("phone") phone: String, @Field("device_id") deviceId: String): Single<SelvaVioResponse>

        @FormUrlEncoded
        @POST("api.php?action=check_sms_code")
        fun checkSmsCode(@Field("token") token: String, @Field("code") code: String): Single<CheckSmsResponse>

        @FormUrlEncoded
        @POST("api.php?action=register")
        fun register(@Field("token") token: String, @Field("name") name: String,
                     @Field("promocode") promo: String): Single<RegisterResponse>

        @GET("api.php?action=notifies")
        fun getNotifies(): Single<NotifyResponse>

        @GET("api.php?action=songs_list")
        fun getSongsList(@Query("device_id") deviceId: String, @Query("table_num") tableNum: String?,
                         @Query("password") password: String?, @Query("executed") executed: Boolean?): Single<SongsResponse>

        @POST("api.php?action=save_songs")
        fun saveSongs(@Query("device_id") deviceId: String, @Query("table_num") tableNum: String,
                      @Query("password") password: String?, @Body request: SongsRequest): Single<SongsResponse>

        @FormUrlEncoded
        @POST("api.php?action=disconnect_device")
        fun disconnectDevice(@Field("device_id") deviceId: String, @Field("table_num") tableNum: String?): Single<TablesResponse>

        @FormUrlEncoded
        @POST("api.php?action=dj_disconnect_device")
        fun djDisconnectDevice(@Field("device_id") deviceId: String): Single<ResultResponse>

        @FormUrlEncoded
        @POST("api.php?action=change_table")
        fun changeTable(@Field("device_id") deviceId: String, @Field("table_num") tableNum: String): Single<TableResponse>
    }

    /**
     * Empty until init has run.
     */
    private var citiesUrl = ""

    fun init(application: Application) {
        citiesUrl = application.getString(R.string.cities_url)
    }

    /**
     * A new Retrofit and Service are built on each call, all sharing Http's client.
     */
    private fun service(baseUrl: String): Service = Retrofit.Builder()
        .client(Http.getInstance().client)
        .baseUrl(baseUrl)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(Service::class.java)

    /**
     * A getter, so the endpoint is read on every call rather than once.
     */
    private val city: Service
        get() = service(Restaurant.endpoint)

    /**
     * Retrofit needs a base ending in "/". For cities_url "a/b/cities.json" the base becomes
     * "a/b/" and the full address is still requested.
     */
    fun getCities() = service(citiesUrl.substringBeforeLast('/') + "/").getCities(citiesUrl)

    fun paymentTypes() = city.paymentTypes()

    fun getShareText() = city.getShareText()

    fun time() = city.time()

    fun getMenuDelivery(token: String?) = city.getMenuDelivery(token)

    fun getLocations() = city.getLocations()

    fun getPickupPoints() = city.getPickupPoints()

    fun checkCoupon(coupon: String, cost: Double) = city.checkCoupon(coupon, cost)

    fun sendOrders(request: SendOrderRequest) = city.sendOrders(request)

    /**
     * The ids "1" and "5" become the query value "1,5"; with no ids the value is an empty string.
     */
    fun getOrdersStatuses(vararg ids: String) = city.getOrdersStatuses(ids.joinToString(","))

    fun userInfo(token: String) = city.userInfo(token)

    fun sendSmsCode(phone: String, deviceId: String) = city.sendSmsCode(phone, deviceId)

    fun checkSmsCode(token: String, code: String) = city.checkSmsCode(token, code)

    fun register(token: String, name: String, promo: String) = city.register(token, name, promo)

    fun getNotifies() = city.getNotifies()

    fun getSongsList(deviceId: String, tableNum: String?, password: String?, executed: Boolean?) =
        city.getSongsList(deviceId, tableNum, password, executed)

    /**
     * The song items are wrapped in a SongsRequest body.
     */
    fun saveSongs(deviceId: String, tableNum: String, password: String?, items: Array<RequestSongItem>) =
        city.saveSongs(deviceId, tableNum, password, SongsRequest().apply { this.items = items })

    fun disconnectDevice(deviceId: String, tableNum: String?) = city.disconnectDevice(deviceId, tableNum)

    fun djDisconnectDevice(deviceId: String) = city.djDisconnectDevice(deviceId)

    fun changeTable(deviceId: String, tableNum: String) = city.changeTable(deviceId, tableNum)

    /** The back-office script; callers append "?action=...". */
    fun apiUrl(): String = Restaurant.endpoint + "api.php"

    /**
     * Forms "<endpoint>api.php?action=<action>" and converts the Kotlin pairs to the androidx
     * Pairs that Http takes.
     */
    private fun post(action: String, vararg params: kotlin.Pair<String, String>): JSONObject {
        val json = JSONObject(Http.getInstance()
            .performPost(apiUrl() + "?action=" + action, params.map { Pair(it.first, it.second) })
            .replace("\ufeff", ""))
        // A server refusal becomes an HttpException. optString gives an empty message when
        // error_msg is absent.
        json.optJSONObject("error")?.let { throw HttpException(it.optString("error_msg")) }
        return json
    }

    /** Copies a stored row into the item, which then counts as unchanged. */
    private fun fill(item: ApiItem, row: JSONObject) {
        // Every key of the row is copied over; keys the row lacks keep their old values.
        row.keys().forEach { item.values[it] = row.get(it) }
        item.changed = false
    }

    fun find(className: String, where: JSONObject, order: String): List<ApiItem> {
        // The where object is sent as JSON text.
        val rows = post("find", "className" to className, "where" to where.toString(), "order" to order)
            .getJSONArray("items")
        // Builds one ApiItem per returned row, in the server's order.
        return (0 until rows.length()).map { i ->
            ApiItem().apply {
                this.className = className
                fill(this, rows.getJSONObject(i))
            }
        }
    }

    fun save(item: ApiItem) {
        save(listOf(item))
    }

    /** Rows without an objectId are created; the server's objectId and dates are copied back. */
    fun save(items: List<ApiItem>) {
        // Each item's values are sent with its className added, so one request can hold items of
        // different classes.
        val rows = JSONArray(items.map { JSONObject(it.values).put("className", it.className) })
        val saved = post("save", "items" to rows.toString()).getJSONArray("items")
        // Matches replies to items by position, so the server must return the rows in the same
        // order. With fewer rows than items, getJSONObject throws JSONException.
        items.forEachIndexed { i, item -> fill(item, saved.getJSONObject(i)) }
    }

    fun delete(item: ApiItem) {
        // Only the class and objectId are sent. The reply is discarded, but an error in it still
        // throws from post.
        post("delete", "className" to item.className, "objectId" to item.getObjectId())
    }
}
