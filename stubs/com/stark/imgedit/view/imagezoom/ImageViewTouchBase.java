// Stand-in for the image editor's zoomable image view base (com.stark.imgedit), written from this app's callers.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView that places its picture with its own matrix: FIT_TO_SCREEN fits and centres the whole picture. */
public class ImageViewTouchBase extends ImageView {

    public enum DisplayType { FIT_TO_SCREEN }

    private final Matrix mBaseMatrix = new Matrix();

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(DisplayType type) {
        updateBaseMatrix();
    }

    /** The picture does not zoom by touch, so there is nothing to turn off. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The matrix that maps the picture's pixels to view coordinates (padding included). */
    public Matrix getImageViewMatrix() {
        Matrix m = new Matrix(mBaseMatrix);
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        return m;
    }

    /** Where the picture is drawn, in view coordinates; empty when there is none. */
    public RectF getBitmapRect() {
        Drawable d = getDrawable();
        if (d == null) return new RectF();
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may set a drawable before this class's fields exist
        if (mBaseMatrix == null) return;
        updateBaseMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) updateBaseMatrix();
    }

    private void updateBaseMatrix() {
        mBaseMatrix.reset();
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
            float scale = Math.min(vw / dw, vh / dh);
            mBaseMatrix.postScale(scale, scale);
            mBaseMatrix.postTranslate((vw - dw * scale) / 2, (vh - dh * scale) / 2);
        }
        setImageMatrix(mBaseMatrix);
    }
}
