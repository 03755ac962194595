/*
 * Gson-mapped catalogue section forming a tree: each one nests child sections, holds menu items
 * read from the JSON key images, and lists modifier groups. equals and hashCode cover every field
 * except mods and titlesPath, and they require the exact same runtime class. The two ISamable
 * checks split identity, by id alone, from full content equality.
 */
package ru.quaretia.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ru.brisarex.model.ISamable

open class SectionItem() : Serializable, ISamable {
    @Expose
    @SerializedName("id")
    var id: String = ""

    @Expose
    @SerializedName("title")
    var title: String = ""

    @Expose
    @SerializedName("name")
    var name: String = ""

    @Expose
    @SerializedName("sort")
    var sort: String? = null

    var level: Int = 1

    /**
     * Not part of equals or hashCode, so two sections differing only here are equal.
     */
    var titlesPath: String? = null

    @Expose
    @SerializedName("content_type")
    var contentType: ContentType = ContentType.CONTENT_TYPE_EMPTY

    /**
     * Like contentType, the lists start with a default, so a key absent from the JSON leaves them
     * empty rather than null.
     */
    @Expose
    @SerializedName("sections")
    var sections:  ArrayList<SectionItem> = ArrayList()

    @Expose
    @SerializedName("images")
    var items:  ArrayList<BarMenuItem> = ArrayList()

    @Expose
    @SerializedName("mods") // Список имен моддификаторов и названия секций
    var mods: ArrayList<ModSection> = ArrayList()


    @Expose
    @SerializedName("parent_id")
    var parentId: String? = null

    @Expose
    @SerializedName("image_src")
    var imgSrc: String? = null

    /**
     * Used for a section built in code; sort, parentId and the lists keep their defaults.
     */
    constructor(id: String, name: String, title: String): this() {
        this.id = id
        this.title = title
        this.name = name
    }

    /**
     * Copies items into a new ArrayList, so later changes to the passed list are not seen.
     */
    constructor(title: String, items: List<BarMenuItem>): this() {
        this.title = title
        this.items = ArrayList(items)
    }

    /**
     * Joins four fields with spaces; a null sort prints as null.
     */
    override fun toString(): String = "$id $title $name $sort"

    /**
     * sort is mixed in twice, matching equals, which also checks it twice; keep the two methods in
     * step when changing fields.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (sort?.hashCode() ?: 0)
        result = 31 * result + level
        result = 31 * result + contentType.hashCode()
        result = 31 * result + (sort?.hashCode() ?: 0)
        result = 31 * result + sections.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (imgSrc?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // A null other fails here, since other?.javaClass is null.
        if (javaClass != other?.javaClass) return false

        other as SectionItem

        if (id != other.id) return false
        if (title != other.title) return false
        if (name != other.name) return false
        if (sort != other.sort) return false
        if (level != other.level) return false
        if (contentType != other.contentType) return false
        if (sort != other.sort) return false
        if (sections != other.sections) return false
        if (items != other.items) return false
        if (parentId != other.parentId) return false
        if (imgSrc != other.imgSrc) return false

        return true
    }

    override fun areIdsTheSame(item: Any?): Boolean {
        // Only ids are compared, e.g. two sections with id 7 but different titles count as the
        // same item.
        if (javaClass != item?.javaClass) return false
        item as SectionItem
        return id == item.id
    }

    /**
     * Content equality delegates to equals, so mods changes are not detected.
     */
    override fun areContentsTheSame(item: Any?): Boolean {
        if (javaClass != item?.javaClass) return false
        return equals(item)
    }
}
