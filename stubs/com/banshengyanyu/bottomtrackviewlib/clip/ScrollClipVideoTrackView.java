// Stand-in for the bottom track view library's ScrollClipVideoTrackView, written from this app's callers: a time bar with two draggable handles.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import l.ClipSliderListener;

/**
 * A bar standing for the whole video, with the kept range between a left and a right handle.
 * Dragging a handle reports the new range in ms through clipLeftSliderChange or
 * clipRightSliderChange. The handles move only in OPERATION mode.
 */
public class ScrollClipVideoTrackView extends View {
    private static final int NONE = 0, LEFT = 1, RIGHT = 2;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleWidth;
    private TrackModel.ClipVideoMode clipVideoMode;
    private TrackModel.ClipMode mode = TrackModel.ClipMode.CLIP;
    private ClipSliderListener listener;
    private long duration;
    private long leftPosition;
    private long rightPosition;
    private int dragging = NONE;

    public ScrollClipVideoTrackView(Context context) {
        this(context, null);
    }

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleWidth = 16 * getResources().getDisplayMetrics().density;
        barPaint.setColor(Color.DKGRAY);
        rangePaint.setColor(Color.argb(128, 255, 124, 208));
        handlePaint.setColor(Color.WHITE);
    }

    public void setClipVideoMode(TrackModel.ClipVideoMode clipVideoMode) {
        this.clipVideoMode = clipVideoMode;
    }

    public void setMode(TrackModel.ClipMode mode) {
        this.mode = mode;
    }

    public void setClipVideoListener(ClipSliderListener listener) {
        this.listener = listener;
    }

    /**
     * Sets up a track of duration ms for the video at path, with the handles at start and end ms.
     * The flag and the scale are not used by the bar.
     */
    public void a(String path, long duration, boolean flag, long start, long end, float scale) {
        this.duration = Math.max(0, duration);
        leftPosition = Math.max(0, Math.min(start, this.duration));
        rightPosition = Math.max(leftPosition, Math.min(end, this.duration));
        invalidate();
    }

    private float barWidth() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * handleWidth);
    }

    /** x of the inner edge of the bar at the given time. */
    private float toX(long ms) {
        return getPaddingLeft() + handleWidth + (duration > 0 ? barWidth() * ms / duration : 0);
    }

    private long toMs(float x) {
        float fraction = (x - getPaddingLeft() - handleWidth) / barWidth();
        return Math.round(Math.max(0f, Math.min(1f, fraction)) * duration);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float left = toX(leftPosition);
        float right = toX(rightPosition);
        canvas.drawRect(toX(0), top, toX(duration), bottom, barPaint);
        canvas.drawRect(left, top, right, bottom, rangePaint);
        canvas.drawRect(left - handleWidth, top, left, bottom, handlePaint);
        canvas.drawRect(right, top, right + handleWidth, bottom, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clipVideoMode != TrackModel.ClipVideoMode.OPERATION || mode != TrackModel.ClipMode.CLIP || duration <= 0) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer handle is taken; on a tie the one on the side of the touch.
                float toLeft = Math.abs(x - (toX(leftPosition) - handleWidth / 2));
                float toRight = Math.abs(x - (toX(rightPosition) + handleWidth / 2));
                dragging = toLeft < toRight || (toLeft == toRight && x < toX(leftPosition)) ? LEFT : RIGHT;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(x);
                dragging = NONE;
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float x) {
        if (dragging == LEFT) {
            long ms = Math.min(toMs(x + handleWidth / 2), rightPosition);
            if (ms != leftPosition) {
                leftPosition = ms;
                invalidate();
                if (listener != null) {
                    listener.clipLeftSliderChange(duration, leftPosition, rightPosition, 0, duration);
                }
            }
        } else if (dragging == RIGHT) {
            long ms = Math.max(toMs(x - handleWidth / 2), leftPosition);
            if (ms != rightPosition) {
                rightPosition = ms;
                invalidate();
                if (listener != null) {
                    listener.clipRightSliderChange(duration, leftPosition, rightPosition, 0, duration);
                }
            }
        }
    }
}
