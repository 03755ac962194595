/*
 * Gson model that adds a "user" object to the inherited response fields, the same shape as
 * CheckSmsResponse.
 */
package ru.selvavio.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfoResponse extends SelvaVioResponse {
    @Expose
    @SerializedName("user")
    public User user;
}
