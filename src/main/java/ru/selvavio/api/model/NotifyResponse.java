/*
 * Gson model holding two NotifyInfo texts, read from "reg_success" and "welcome"; Gson leaves a
 * field null when its key is absent.
 */
package ru.selvavio.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifyResponse {

    @Expose
    @SerializedName("reg_success")
    public NotifyInfo regSuccess;

    @Expose
    @SerializedName("welcome")
    public NotifyInfo welcome;
}
