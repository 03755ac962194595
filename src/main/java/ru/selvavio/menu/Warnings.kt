/*
 * Gson holder for the integer list in invalid_product_keys, null when absent.
 */
package ru.selvavio.menu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Warnings {
  @SerializedName("invalid_product_keys")
  @Expose
  var invalidProductKeys: List<Int>? = null
}
