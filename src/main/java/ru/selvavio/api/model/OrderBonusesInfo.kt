/*
 * Gson model holding the max_percents value as a nullable double.
 */
package ru.selvavio.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OrderBonusesInfo : Serializable {
    @SerializedName("max_percents")
    @Expose
    var maxPercents: Double? = null
}
