// Stand-in for the image editor's text sticker view (com.stark.imgedit), written from this app's callers.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws one line of text in a chosen colour, centred on a point that the user moves by dragging.
 * A dashed help box frames the text unless it is hidden (before a snapshot).
 */
public class TextStickerView extends View {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();
    private final RectF mBox = new RectF();
    private String mText = "";
    private float mCenterX = -1, mCenterY = -1;
    private float mLastX, mLastY;
    private boolean mDragging;
    private volatile boolean mShowHelpBox = true;

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28,
                getResources().getDisplayMetrics()));
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setColor(Color.WHITE);
        mBoxPaint.setStrokeWidth(3);
        mBoxPaint.setPathEffect(new DashPathEffect(new float[]{12, 8}, 0));
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        postInvalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        postInvalidate();
    }

    /** May be called off the main thread (before a background snapshot), so it only posts a redraw. */
    public void setShowHelpBox(boolean show) {
        mShowHelpBox = show;
        postInvalidate();
    }

    private void updateBox() {
        if (mCenterX < 0) {
            mCenterX = getWidth() / 2f;
            mCenterY = getHeight() / 2f;
        }
        mTextPaint.getTextBounds(mText, 0, mText.length(), mTextBounds);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float half = mTextBounds.width() / 2f + 16;
        mBox.set(mCenterX - half, mCenterY + fm.ascent - 16, mCenterX + half, mCenterY + fm.descent + 16);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCenterX = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mText.isEmpty()) return;
        updateBox();
        canvas.drawText(mText, mCenterX, mCenterY, mTextPaint);
        if (mShowHelpBox) canvas.drawRect(mBox, mBoxPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                updateBox();
                mDragging = !mText.isEmpty() && mBox.contains(event.getX(), event.getY());
                mLastX = event.getX();
                mLastY = event.getY();
                if (mDragging) {
                    mShowHelpBox = true;
                    invalidate();
                }
                return mDragging;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) return false;
                mCenterX = Math.max(0, Math.min(getWidth(), mCenterX + event.getX() - mLastX));
                mCenterY = Math.max(0, Math.min(getHeight(), mCenterY + event.getY() - mLastY));
                mLastX = event.getX();
                mLastY = event.getY();
                invalidate();
                return true;
            default:
                mDragging = false;
                return true;
        }
    }
}
