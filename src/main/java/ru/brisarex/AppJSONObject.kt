package ru.brisarex

import org.json.JSONObject

/**
 * The replace drops every U+FEFF in the text, not only a leading one.
 */
object AppJSONObject {
    /**
     * Parses a server reply, without the byte order mark that the server may put in front.
     */
    fun createJSONObject(text: String): JSONObject = JSONObject(text.replace("\ufeff", ""))
}
