/*
 * Stand-in for PhotoView (com.github.chrisbanes.photoview), which no registry serves: an
 * ImageView zoomed by its PhotoViewAttacher, with only the members that this app calls.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    /** A new image is shown whole again, fitted into the view. */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.setScale(1f, false);
        }
    }

    /** Zooms about the view's centre; the change is applied at once, animate or not. */
    public void setScale(float scale, boolean animate) {
        // Any scale is taken, whereas PhotoView throws IllegalArgumentException outside its
        // minimum and maximum scale.
        attacher.setScale(scale, animate);
    }
}
