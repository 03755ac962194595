/*
 * Gson model with three strings read from "code", "parent_code" and "share_message"; User holds
 * one under "promocode".
 */
package ru.selvavio.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Promocode {

    @Expose
    @SerializedName("code")
    public String code;

    @Expose
    @SerializedName("parent_code")
    public String parentCode;

    @Expose
    @SerializedName("share_message")
    public String shareMessage;
}
