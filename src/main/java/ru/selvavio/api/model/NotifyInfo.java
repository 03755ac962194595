/*
 * Gson model for one notification text, read from "title" and "desc"; being Serializable, it can
 * be put into Intent or Bundle extras.
 */
package ru.selvavio.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotifyInfo implements Serializable {

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("desc")
    public String desc;
}
