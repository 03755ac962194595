/*
 * Stand-in for PhotoView's PhotoViewAttacher (com.github.chrisbanes.photoview), which no registry
 * serves: pinch zoom and drag on the ImageView's image matrix, with only the members that this app
 * calls.
 */
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    /** The user's zoom and drag, applied after the fit into the view. */
    private final Matrix suppMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector dragDetector;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                float factor = scale / getScale();
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        // Only drags are handled besides the pinch, while the library's attacher also zooms on a
        // double tap and flings the image.
        dragDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                suppMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
        apply();
    }

    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Any scale is taken here, even one below 1 or above MAX_SCALE, whereas the library's
     * PhotoViewAttacher throws IllegalArgumentException for a scale outside its minimum and
     * maximum.
     */
    public void setScale(float scale, boolean animate) {
        suppMatrix.setScale(scale, scale, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
        apply();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            dragDetector.onTouchEvent(event);
        }
        return imageView.getDrawable() != null;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        apply();
    }

    /** Fits the image into the view, then zooms and drags it, keeping it over the view's middle. */
    private void apply() {
        Drawable drawable = imageView.getDrawable();
        float width = imageView.getWidth();
        float height = imageView.getHeight();
        if (drawable == null || width == 0 || height == 0) {
            return;
        }
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Matrix matrix = new Matrix();
        matrix.setRectToRect(image, new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        matrix.postConcat(suppMatrix);
        matrix.mapRect(image);
        float dx = image.width() <= width ? (width - image.width()) / 2 - image.left
                : Math.min(0, -image.left) + Math.max(0, width - image.right);
        float dy = image.height() <= height ? (height - image.height()) / 2 - image.top
                : Math.min(0, -image.top) + Math.max(0, height - image.bottom);
        suppMatrix.postTranslate(dx, dy);
        matrix.postTranslate(dx, dy);
        imageView.setImageMatrix(matrix);
    }
}
