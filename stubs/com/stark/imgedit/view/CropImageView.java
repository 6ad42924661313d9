// Stand-in for the image editor's crop frame view (com.stark.imgedit), written from this app's callers.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A crop frame laid over the picture view. Outside the frame is dimmed. The frame stays inside the
 * picture's rect; dragging inside moves it, dragging near an edge or corner resizes it (keeping the
 * ratio when one is set). Ratio codes for b(): -1 none (the whole picture, fixed), 1 free (the whole
 * picture, any shape), 2 square, any other value width / height.
 */
public class CropImageView extends View {

    private static final float MIN_SIZE = 48;

    private final Paint mDimPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCropRect = new RectF();
    private final RectF mBounds = new RectF();
    /** width / height kept while resizing; 0 means free, -1 means no cropping. */
    private float mRatio = -1;
    private int mDragEdges;
    private boolean mMoving;
    private float mLastX, mLastY;
    private final float mTouchSlop;

    private static final int LEFT = 1, TOP = 2, RIGHT = 4, BOTTOM = 8;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDimPaint.setColor(0x99000000);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(4);
        mTouchSlop = 24 * getResources().getDisplayMetrics().density;
    }

    /** Sets the frame and the bounds it may not leave (the picture's rect), as ratio "none" does. */
    public void setCropRect(RectF rect) {
        mBounds.set(rect);
        mCropRect.set(rect);
        mRatio = -1;
        invalidate();
    }

    /** Fits the largest frame of the given ratio code, centred, inside the picture's rect. */
    public void b(RectF bitmapRect, float ratio) {
        mBounds.set(bitmapRect);
        if (ratio == -1 || ratio == 1) {
            mRatio = ratio == -1 ? -1 : 0;
            mCropRect.set(bitmapRect);
        } else {
            mRatio = ratio == 2 ? 1 : ratio;
            float w = bitmapRect.width(), h = w / mRatio;
            if (h > bitmapRect.height()) {
                h = bitmapRect.height();
                w = h * mRatio;
            }
            float cx = bitmapRect.centerX(), cy = bitmapRect.centerY();
            mCropRect.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
        }
        invalidate();
    }

    /** The frame in view coordinates (a copy, so callers may map it). */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCropRect.isEmpty()) return;
        int w = getWidth(), h = getHeight();
        canvas.drawRect(0, 0, w, mCropRect.top, mDimPaint);
        canvas.drawRect(0, mCropRect.bottom, w, h, mDimPaint);
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mDimPaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, w, mCropRect.bottom, mDimPaint);
        canvas.drawRect(mCropRect, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mRatio == -1 || mCropRect.isEmpty()) return false;
                mDragEdges = 0;
                if (Math.abs(x - mCropRect.left) < mTouchSlop) mDragEdges |= LEFT;
                else if (Math.abs(x - mCropRect.right) < mTouchSlop) mDragEdges |= RIGHT;
                if (Math.abs(y - mCropRect.top) < mTouchSlop) mDragEdges |= TOP;
                else if (Math.abs(y - mCropRect.bottom) < mTouchSlop) mDragEdges |= BOTTOM;
                mMoving = mDragEdges == 0 && mCropRect.contains(x, y);
                mLastX = x;
                mLastY = y;
                return mMoving || mDragEdges != 0;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mLastX, dy = y - mLastY;
                mLastX = x;
                mLastY = y;
                if (mMoving) {
                    dx = Math.max(mBounds.left - mCropRect.left, Math.min(mBounds.right - mCropRect.right, dx));
                    dy = Math.max(mBounds.top - mCropRect.top, Math.min(mBounds.bottom - mCropRect.bottom, dy));
                    mCropRect.offset(dx, dy);
                } else if (mDragEdges != 0) {
                    resize(dx, dy);
                }
                invalidate();
                return true;
            default:
                mMoving = false;
                mDragEdges = 0;
                return true;
        }
    }

    private void resize(float dx, float dy) {
        RectF r = new RectF(mCropRect);
        if ((mDragEdges & LEFT) != 0) r.left = clamp(r.left + dx, mBounds.left, r.right - MIN_SIZE);
        if ((mDragEdges & RIGHT) != 0) r.right = clamp(r.right + dx, r.left + MIN_SIZE, mBounds.right);
        if ((mDragEdges & TOP) != 0) r.top = clamp(r.top + dy, mBounds.top, r.bottom - MIN_SIZE);
        if ((mDragEdges & BOTTOM) != 0) r.bottom = clamp(r.bottom + dy, r.top + MIN_SIZE, mBounds.bottom);
        if (mRatio > 0 && (mDragEdges & (LEFT | RIGHT)) == 0) {
            // keep the ratio: the width follows the height, anchored at the left edge
            float w = r.height() * mRatio;
            if (r.left + w > mBounds.right || w < MIN_SIZE) return;
            r.right = r.left + w;
        } else if (mRatio > 0) {
            // keep the ratio: the height follows the width, anchored at the edge not being dragged
            float h = r.width() / mRatio;
            float top = (mDragEdges & TOP) != 0 ? r.bottom - h : r.top;
            if (top < mBounds.top || top + h > mBounds.bottom || h < MIN_SIZE) return;
            r.top = top;
            r.bottom = top + h;
        }
        mCropRect.set(r);
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
