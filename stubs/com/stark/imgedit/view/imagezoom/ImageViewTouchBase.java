// Stand-in for the image editor's zoomable image view base (com.stark.imgedit), written from this app's callers.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that places its picture with its own matrix. FIT_TO_SCREEN fits and centres the
 * whole picture, FIT_IF_BIGGER does so only for a picture larger than the view, NONE draws it at
 * its own size in the top left corner. The user matrix (pan and zoom) is applied on top.
 */
public class ImageViewTouchBase extends ImageView {

    public enum DisplayType { NONE, FIT_TO_SCREEN, FIT_IF_BIGGER }

    protected DisplayType mDisplayType = DisplayType.FIT_TO_SCREEN;
    protected final Matrix mBaseMatrix = new Matrix();
    protected final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDisplayMatrix = new Matrix();
    protected boolean mScaleEnabled = true;

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setDisplayType(DisplayType type) {
        mDisplayType = type;
        mSuppMatrix.reset();
        updateBaseMatrix();
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    /** The matrix that maps the picture's pixels to view coordinates (padding included). */
    public Matrix getImageViewMatrix() {
        Matrix m = new Matrix(drawMatrix());
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        return m;
    }

    private Matrix drawMatrix() {
        mDisplayMatrix.set(mBaseMatrix);
        mDisplayMatrix.postConcat(mSuppMatrix);
        return mDisplayMatrix;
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
        if (mSuppMatrix == null) return;
        mSuppMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) updateBaseMatrix();
    }

    protected void updateBaseMatrix() {
        mBaseMatrix.reset();
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            float dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
            float scale = Math.min(vw / dw, vh / dh);
            if (mDisplayType == DisplayType.NONE || (mDisplayType == DisplayType.FIT_IF_BIGGER && scale > 1)) {
                scale = 1;
            }
            mBaseMatrix.postScale(scale, scale);
            if (mDisplayType != DisplayType.NONE) {
                mBaseMatrix.postTranslate((vw - dw * scale) / 2, (vh - dh * scale) / 2);
            }
        }
        setImageMatrix(drawMatrix());
    }
}
