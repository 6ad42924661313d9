// Stand-in for the poster library's poster drawing view (com.stark.poster), written from this app's callers.
package com.stark.poster.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a Model at the background's aspect ratio: background, the layers under the mask, the
 * mask, then the layers above it. A tap on a layer selects it; a tap elsewhere dismisses the
 * selection; dragging a selected layer moves its picture inside its slot. This view alone is what
 * a snapshot of the poster takes.
 */
public class ModelView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Model mModel;
    private boolean mFirstDraw = true;
    private OnLayerSelectListener mListener;
    private Layer mSelected;
    private float mLastX, mLastY;

    public ModelView(Context context) {
        super(context);
    }

    public void setModel(Model model) {
        if (mSelected != null && mListener != null) mListener.dismiss(mSelected);
        mSelected = null;
        mModel = model;
        mFirstDraw = true;
        requestLayout();
        invalidate();
    }

    public Model getModel() {
        return mModel;
    }

    /** With true, the next draw places every picture afresh in its slot. */
    public void setFirstDraw(boolean firstDraw) {
        mFirstDraw = firstDraw;
        invalidate();
    }

    public void setOnLayerSelectListener(OnLayerSelectListener listener) {
        mListener = listener;
    }

    /** View pixels per background pixel. */
    float getScale() {
        if (mModel == null || mModel.getBackground() == null || getWidth() == 0) return 1;
        return (float) getWidth() / mModel.getBackground().getWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        Bitmap bg = mModel == null ? null : mModel.getBackground();
        if (bg == null || w == 0 || h == 0) {
            setMeasuredDimension(w, h);
            return;
        }
        float scale = Math.min((float) w / bg.getWidth(), (float) h / bg.getHeight());
        setMeasuredDimension(Math.round(bg.getWidth() * scale), Math.round(bg.getHeight() * scale));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mModel == null || mModel.getBackground() == null) return;
        if (mFirstDraw) {
            for (Layer layer : mModel.getLayers()) layer.resetPlace();
            mFirstDraw = false;
        }
        Bitmap bg = mModel.getBackground();
        canvas.save();
        canvas.scale(getScale(), getScale());
        canvas.drawBitmap(bg, 0, 0, mPaint);
        drawLayers(canvas, false);
        if (mModel.getMask() != null) {
            canvas.drawBitmap(mModel.getMask(), null, new Rect(0, 0, bg.getWidth(), bg.getHeight()), mPaint);
        }
        drawLayers(canvas, true);
        canvas.restore();
    }

    private void drawLayers(Canvas canvas, boolean aboveMask) {
        for (Layer layer : mModel.getLayers()) {
            if (layer.isAboveMask() != aboveMask || layer.getBitmap() == null) continue;
            canvas.save();
            canvas.clipPath(layer.getOutline());
            canvas.drawBitmap(layer.getBitmap(), layer.matrix, mPaint);
            canvas.restore();
        }
    }

    /** The topmost layer under a point in background pixels, or null. */
    private Layer layerAt(float x, float y) {
        for (boolean above : new boolean[]{true, false}) {
            for (int i = mModel.getLayers().size() - 1; i >= 0; i--) {
                Layer layer = mModel.getLayers().get(i);
                if (layer.isAboveMask() == above && layer.contains(x, y)) return layer;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mModel == null) return false;
        float scale = getScale();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Layer hit = layerAt(event.getX() / scale, event.getY() / scale);
                if (hit != mSelected) {
                    if (mSelected != null && mListener != null) mListener.dismiss(mSelected);
                    mSelected = hit;
                    if (hit != null && mListener != null) mListener.onSelected(hit);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mSelected != null) {
                    mSelected.move((event.getX() - mLastX) / scale, (event.getY() - mLastY) / scale);
                    invalidate();
                }
                break;
            default:
                break;
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return true;
    }
}
