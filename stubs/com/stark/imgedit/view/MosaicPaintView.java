// Stand-in for the image editor's mosaic paint view (com.stark.imgedit), written from this app's callers.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A transparent layer, as big as the view, laid over the picture. The finger paints the mosaic
 * pattern (tiled) along its path; in eraser mode it clears what was painted. getPaintBit() hands
 * the layer to the caller, who draws it onto the picture.
 */
public class MosaicPaintView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEraserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private Bitmap mPaintBit;
    private Canvas mPaintCanvas;
    private boolean mEraser;
    private float mLastX, mLastY;

    public MosaicPaintView(Context context) {
        this(context, null);
    }

    public MosaicPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Paint p : new Paint[]{mPaint, mEraserPaint}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
            p.setStrokeJoin(Paint.Join.ROUND);
            p.setStrokeWidth(15);
        }
        mPaint.setColor(Color.TRANSPARENT);
        mEraserPaint.setColor(Color.TRANSPARENT);
        mEraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** The pattern the finger paints with, tiled; null paints nothing. */
    public void setMosaicBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            mPaint.setShader(null);
            mPaint.setColor(Color.TRANSPARENT);
        } else {
            mPaint.setColor(Color.BLACK);
            mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
    }

    /** Clears everything painted so far. */
    public void b() {
        if (mPaintBit != null) mPaintBit.eraseColor(Color.TRANSPARENT);
        invalidate();
    }

    public void setWidth(int width) {
        mPaint.setStrokeWidth(width);
    }

    public void setEraserWidth(int width) {
        mEraserPaint.setStrokeWidth(width);
    }

    public void setEraser(boolean eraser) {
        mEraser = eraser;
    }

    /** The painted layer, the size of the view, in view coordinates (null before layout). */
    public Bitmap getPaintBit() {
        return mPaintBit;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        Bitmap old = mPaintBit;
        mPaintBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mPaintCanvas = new Canvas(mPaintBit);
        if (old != null) mPaintCanvas.drawBitmap(old, 0, 0, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPaintBit != null) canvas.drawBitmap(mPaintBit, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mPaintCanvas == null) return false;
        float x = event.getX(), y = event.getY();
        Paint paint = mEraser ? mEraserPaint : mPaint;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(x, y);
                // a single tap leaves a dot
                mPath.lineTo(x + 0.1f, y);
                mPaintCanvas.drawPath(mPath, paint);
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.reset();
                mPath.moveTo(mLastX, mLastY);
                mPath.lineTo(x, y);
                mPaintCanvas.drawPath(mPath, paint);
                break;
            default:
                break;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }
}
