/*
 * Room type converter that stores an ImgPreview as its path string and rebuilds it from that
 * string, passing null through both ways.
 */
package ru.quaretia.db.converters

import androidx.room.TypeConverter
import ru.quaretia.model.ImgPreview

open class ImgPreviewTypeConverter {

    @TypeConverter
    fun toImgPreview(imagePath: String?): ImgPreview? {
        return if (imagePath == null) null else ImgPreview(imagePath)
    }

    @TypeConverter
    fun fromImgPreview(imgPreview: ImgPreview?): String? {
        return if (imgPreview == null) null else imgPreview.path
    }
}
