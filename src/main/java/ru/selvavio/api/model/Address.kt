/*
 * Holds a delivery address as optional text parts and joins the filled ones into a single display
 * line.
 */
package ru.selvavio.api.model

import java.io.Serializable

class Address : Serializable {
    var street: String? = null
    var house: String? = null
    var housing: String? = null
    var apartment: String? = null
    var entrance: String? = null
    var floor: String? = null

    private fun getPart(s:String?, type: String): String? {
        return if (s.isNullOrEmpty()) null else type + " " + s
    }

    /**
     * Street and house go through getPart with an empty label. If both are unset, the result is
     * only spaces and the filter drops it. Otherwise the result starts with a space, which the
     * final trim removes. For example, street Lenina, house 5 and floor 3 give "Lenina 5, э. 3".
     */
    override fun toString(): String = listOf(
        getPart("${street ?: ""} ${house ?: ""}", ""),
        getPart(apartment, "кв."),
        getPart(entrance, "п."),
        getPart(floor, "э.")
    ).filter { !it.isNullOrBlank() }.joinToString(", ").trim()
}
