/*
 * Converts between an ImgPreview and its path string, turning null into null in both directions.
 */
package ru.quaretia.db.converters;

import ru.quaretia.model.ImgPreview;

public class ImgPreviewConverter {

    public static ImgPreview toImgPreview(String s) {
        return s == null ? null : new ImgPreview(s);
    }

    public static String toString(ImgPreview imgPreview) {
        return imgPreview == null ? null : imgPreview.getPath();
    }
}
