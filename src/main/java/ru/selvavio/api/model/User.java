/*
 * Gson model of a user as returned inside CheckSmsResponse and UserInfoResponse, with nested
 * Bonuses and Promocode objects.
 */
package ru.selvavio.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {


    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("phone")
    public String phone;

    @Expose
    @SerializedName("bonuses")
    public Bonuses bonuses;

    @Expose
    @SerializedName("promocode")
    public Promocode promocode;

    @Expose
    @SerializedName("device_id")
    public String deviceId;

    /**
     * Boxed, so a missing "discount" key stays null instead of reading as 0.
     */
    @Expose
    @SerializedName("discount")
    public Double discount;

    @Expose
    @SerializedName("orders_count")
    public String ordersCount;
}
