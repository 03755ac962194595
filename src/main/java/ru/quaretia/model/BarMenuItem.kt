/*
 * Models one menu dish that Gson fills from the menu JSON and data binding observes. The cost
 * string is read in two ways: getCostValue pulls the first number out of free text, while
 * calcFullCost needs a plain number and adds the modifications decoded from the mods JSON. The
 * image getters fall back from one picture to the other. Setting ordersCount refreshes the bound
 * per-count total. areIdsTheSame matches items on id and externalId, while areContentsTheSame also
 * compares ordersCount and favorite.
 */
package ru.quaretia.model

import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.DecimalFormat
import java.util.regex.Pattern
import kotlin.math.max
import ru.brisarex.StringUtils
import ru.brisarex.model.ISamable
import ru.quaretia.BR
import ru.quaretia.MENU
import ru.quaretia.R
import ru.quaretia.common.fromJsonArray

open class BarMenuItem : BaseObservable, Serializable, ISamable {

    @SerializedName("id")
    @Expose
    var id: String? = null
    var dbId: Long? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("external_id")
    var externalId: String? = null

    /**
     * Всего выбрано таких.
     * */
    @get:Bindable
    var ordersCount: Int = 0
    set(value) {
        field = value
        // ordersValueWithRub is computed from ordersCount, so its bindings must be told to refresh
        // too.
        notifyPropertyChanged(BR.ordersCount)
        notifyPropertyChanged(BR.ordersValueWithRub)
    }

    @get:Bindable
    var favorite: Boolean? = null
    set(value) {
        field = value
        notifyPropertyChanged(BR.favorite)
    }

    var isModificator: Boolean = false

    @Expose
    @SerializedName("args")
    var jsonArgs: Any? = null
    var arguments: String? = null
    get() {
        if (jsonArgs != null) {
            field = Gson().toJson(jsonArgs)
        }
        return field
    }

    var selectedModificator: BarMenuItem? = null

    @Expose
    @SerializedName("modificators")
    var modificators: List<BarMenuItem>? = null

    @Expose
    @SerializedName("sort")
    var sort: String? = null

    constructor(): super()

    /**
     * The one source is used for both sizes, so either getter returns it.
     */
    constructor(imageSrc: String): this() {
        imgPreview = ImgPreview(imageSrc)
        imgBig = ImgPreview(imageSrc)
    }

    @Expose
    @SerializedName("img_preview")
    var imgPreview: ImgPreview? = null

    @Expose
    @SerializedName("img_big")
    var imgBig: ImgPreview? = null

    /**
     * Ссылка на маленькую картинку.
     */
    var previewImgSrc: String?
        get() {
            if (imgBig == null && imgPreview == null) return null
            // Prefers the preview path and falls back to the big one when preview is missing or
            // its path is empty, e.g. preview "" and big "b.jpg" gives "b.jpg".
            return if (imgPreview == null || TextUtils.isEmpty(imgPreview!!.path)) {
                if (imgBig == null) null else imgBig!!.path
            } else {
                if (imgPreview == null) null else imgPreview!!.path
            }
        }
        set(value) {
            // Replaces only imgPreview; an empty value makes the getter fall back to imgBig again.
            imgPreview = ImgPreview(value)
        }

    /**
     * Ссылка на большую картинку.
     */
    var bigImgSrc: String?
        get() {
            if (imgBig == null && imgPreview == null) return null
            // The mirror of previewImgSrc: the big path first, with the preview path as fallback.
            return if (imgBig == null || TextUtils.isEmpty(imgBig!!.path)) {
                if (imgPreview == null) null else imgPreview!!.path
            } else {
                if (imgBig == null) null else imgBig!!.path
            }
        }
        set(value) {
            imgBig = ImgPreview(value)
        }

    @Expose
    @SerializedName("label_path")
    var labelPath: String? = null

    @Expose
    @SerializedName("photos")
    var photos: List<String>? = null

    /**
     * Название блюда.
     */
    @Expose
    @SerializedName("title")
    var title: String = ""

    /**
     * Вес блюда.
     */
    @Expose
    @SerializedName("weight")
    var weight: String = ""

    /**
     * Цена блюда.
     */
    @Expose
    @SerializedName("cost")
    var cost: String = ""

    /**
     * Тайтл секции в которой содержится блюдо.
     */
    var sectionTitle: String? = null

    /**
     * Id секции в которой содержится блюдо.
     */
    var sectionId: String? = null

    /**
     * Название секции в которой содержится блюдо.
     */
    var sectionName: String? = null

    /**
     * Заголовки секций сквозь которые дошли до блюда.
     */
    var titlesPath: String? = null

    var mods: String? = null

    override fun toString(): String {
        // Returns weight, not title.
        return weight
    }


    /**
     * Цена блюда с рублем.
     */
    fun getCostWithRub(): CharSequence {
        return getCostWithRub(cost)
    }

    /**
     * Цена блюда.
     */
    fun getCostValue(): Double {
        // Takes the first run of digits with an optional fraction after '.' or ','. For example
        // "250,50 руб" gives 250.5, and text with no digits gives 0.0.
        val matcher = costPattern.matcher(cost)
        return if (matcher.find()) {
            matcher.group(1).replace(',', '.').toDoubleOrNull() ?: 0.0
        } else 0.0
    }

    /**
     * Полная цена блюда с рублем.
     * (Цена блюда + цены добавок) * количество.
     */
    fun getFullCostWithRub(): CharSequence {
        return getCostWithRub(calcFullCost())
    }

    fun calcFullCostWithoutCount(): Double {
        // Unlike getCostValue, this parses cost whole, so "250 руб" counts as 0. Each modification
        // adds its cost times its count, with a count of 0 taken as 1. For example cost "200" with
        // mods (50, count 2) and (30, count 0) gives 200 + 100 + 30 = 330.
        val itemCost = cost.toDoubleOrNull() ?: 0.0
        return itemCost + (parseMods()?.map {
            (it.cost?.toDoubleOrNull() ?: 0.0) * max(it.count, 1)
        }?.sum() ?: 0.0)
    }

    fun calcFullCost(): Double {
        // A count of 0 is taken as 1, so an unselected item still shows its unit price; 330 with 3
        // orders gives 990.
        return calcFullCostWithoutCount() * max(ordersCount, 1)
    }

    /**
     * Цена блюда с рублем с учётом количества.
     */
    @get:Bindable
    val ordersValueWithRub: CharSequence
        get() = getCostWithRub(getCostValue() * ordersCount)

    fun parseMods(): Array<ModItem>? {
        return fromJsonArray(Array<ModItem>::class.java, mods)
    }

    fun isImageOnly(): Boolean? {
        // True only when title, description, cost and weight are all empty and bigImgSrc, after
        // its fallback, is non-empty.
        return !hasAnyText() && hasImage()!!
    }

    private fun hasImage(): Boolean? {
        return !TextUtils.isEmpty(bigImgSrc)
    }

    private fun hasAnyText(): Boolean {
        return !TextUtils.isEmpty(title) ||
                !TextUtils.isEmpty(description) ||
                !TextUtils.isEmpty(cost) ||
                !TextUtils.isEmpty(weight)
    }

    companion object {

        fun getCostWithRub(cost: Int?, format: String = "#.#"): CharSequence {
            // The "#.#" pattern keeps at most one fraction digit and drops a zero fraction: 100.0
            // becomes "100" and 99.5 stays "99.5".
            return getCostWithRub(DecimalFormat(format).format(cost))
        }

        fun getCostWithRub(cost: Double?, format: String = "#.#"): CharSequence {
            return getCostWithRub(DecimalFormat(format).format(cost))
        }

        fun getCostWithRub(cost: String?): CharSequence {
            // A null or empty cost yields an empty string. Otherwise the text goes into the
            // cost_with_currency resource and is parsed as HTML.
            return if (TextUtils.isEmpty(cost)) {
                ""
            } else {
                StringUtils.fromHtml(MENU.application.getString(R.string.cost_with_currency, cost))
            }
        }

        val BarMenuItem.countWeight: Pair<Int, Int>
            get() {
                if (weight.isEmpty()) return 0 to 0
                return try {
                    val matcher = countWeightPattern.matcher(weight)
                    if (matcher.find()) {
                        val count = matcher.group(1).toIntOrNull() ?: 0
                        val weight = matcher.group(2).toIntOrNull() ?: 0
                        count to weight
                    } else {
                        0 to 0
                    }
                } catch (throwable: Throwable) {
                    0 to 0
                }
            }

        private val countWeightPattern by lazy { Pattern.compile("""(\d+).+/(\d+)""") }
        private val costPattern = Pattern.compile("""(\d+(?:(?:\.||,)\d+)?)""")
    }

    override fun hashCode(): Int {
        // Uses a subset of the fields that equals compares, so equal items always hash alike.
        var result = (id ?: 0).hashCode()
        result = 31 * result + (externalId?.hashCode() ?: 0)
        result = 31 * result + ordersCount
        return result
    }

    override fun equals(other: Any?): Boolean {
        // The exact class must match, so a BasketItem never equals a BarMenuItem with the same
        // fields.
        if (javaClass != other?.javaClass) return false

        other as BarMenuItem

        if (id != other.id) return false
        if (externalId != other.externalId) return false
        if (ordersCount != other.ordersCount) return false
        if (favorite != other.favorite) return false

        return true
    }

    /**
     * Identity rests on id and externalId only, so changes to count or favorite don't make a new
     * item.
     */
    override fun areIdsTheSame(item: Any?): Boolean {
        if (javaClass != item?.javaClass) return false

        item as BarMenuItem

        if (item.id != id) return false
        if (item.externalId != externalId) return false

        return true
    }

    override fun areContentsTheSame(item: Any?): Boolean {
        if (javaClass != item?.javaClass) return false
        return equals(item)
    }

}
