/*
 * Request body holding the search text and how many suggestions to return, 10 unless set.
 */
package ru.milara.dadata.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AddressRequest : Serializable {
    @Expose
    @SerializedName("query")
    var query: String = ""

    @Expose
    @SerializedName("count")
    var count = 10
}
