/*
 * Draws a crop frame over a video area and lets the user resize it. The area is the view's size
 * less the four public paddings, which the caller sets before calling refreshRect. setBili picks a
 * ratio, fitFrame centres the largest frame of that ratio in the area, onDraw shades everything
 * outside the frame, and in free mode onTouchEvent drags its edges. getCutArr and the rect sizes
 * report the result in area coordinates.
 */
package flc.ast.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop frame drawn over the video. The video area is this view less the public paddings; the frame
 * fits the chosen ratio inside it, and in free mode its edges can be dragged.
 */
public class MyCutView extends View {
    /**
     * mode holds the ratio list position itself and indexes RATIOS; the zero entries for none and
     * free make the frame fill the whole area.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_FREE = 1;
    private static final float[] RATIOS = {0f, 0f, 1f, 4f / 3f, 3f / 4f};

    public float paddingLeft, paddingTop, paddingRight, paddingBottom;

    private final RectF area = new RectF();
    private final RectF frame = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private int mode = MODE_NONE;
    private final float touchSlop;
    private final float minSize;
    private boolean dragLeft, dragTop, dragRight, dragBottom;

    public MyCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Both sizes scale with density: at density 3 an edge grabs touches within 72 px, and the
        // frame never shrinks below 144 px.
        touchSlop = 24 * density;
        minSize = 48 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(Color.parseColor("#80000000"));
    }

    /**
     * Recomputes the video area from the paddings and, when it changed, refits the frame.
     */
    public void refreshRect() {
        RectF old = new RectF(area);
        area.set(paddingLeft, paddingTop, getWidth() - paddingRight, getHeight() - paddingBottom);
        // Paddings larger than the view collapse the area to an empty rectangle at the origin
        // instead of an inverted one.
        if (area.width() < 0 || area.height() < 0) {
            area.set(0, 0, 0, 0);
        }
        // A layout pass with the same area keeps a frame the user has dragged.
        if (!area.equals(old)) {
            fitFrame();
        }
    }

    /**
     * pos is the ratio list position: 0 none, 1 free, 2 1:1, 3 4:3, 4 3:4.
     */
    public void setBili(int pos) {
        // Out-of-range positions fall back to none, so RATIOS is never indexed outside its five
        // entries.
        mode = pos < 0 || pos >= RATIOS.length ? MODE_NONE : pos;
        fitFrame();
        invalidate();
    }

    /**
     * Frame left, top, right and bottom relative to the video area's top-left corner.
     */
    public float[] getCutArr() {
        return new float[]{frame.left - area.left, frame.top - area.top, frame.right - area.left, frame.bottom - area.top};
    }

    public int getRectWidth() {
        return (int) area.width();
    }

    public int getRectHeight() {
        return (int) area.height();
    }

    private void fitFrame() {
        frame.set(area);
        float ratio = RATIOS[mode];
        if (ratio <= 0 || area.height() <= 0) {
            return;
        }
        // The frame is fitted by width first and shrunk to the height if too tall. In a 300x200
        // area, 4:3 gives 300x225, clamped to 266.7x200; 3:4 gives 150x200.
        float w = area.width();
        float h = w / ratio;
        if (h > area.height()) {
            h = area.height();
            w = h * ratio;
        }
        float cx = area.centerX();
        float cy = area.centerY();
        frame.set(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mode == MODE_NONE || frame.isEmpty()) {
            return;
        }
        // Four bands cover the area minus the frame without overlap: full-width strips above and
        // below, then side strips only between the frame's top and bottom, so the shade is never
        // doubled.
        canvas.drawRect(area.left, area.top, area.right, frame.top, shadePaint);
        canvas.drawRect(area.left, frame.bottom, area.right, area.bottom, shadePaint);
        canvas.drawRect(area.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, area.right, frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode != MODE_FREE) {
            // Returning false outside free mode leaves the touch unconsumed.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean inY = y > frame.top - touchSlop && y < frame.bottom + touchSlop;
                boolean inX = x > frame.left - touchSlop && x < frame.right + touchSlop;
                // When a narrow frame puts both edges within reach, left wins over right and top
                // wins over bottom; a left and a top edge together drag a corner.
                dragLeft = inY && Math.abs(x - frame.left) < touchSlop;
                dragRight = inY && !dragLeft && Math.abs(x - frame.right) < touchSlop;
                dragTop = inX && Math.abs(y - frame.top) < touchSlop;
                dragBottom = inX && !dragTop && Math.abs(y - frame.bottom) < touchSlop;
                return dragLeft || dragRight || dragTop || dragBottom;
            case MotionEvent.ACTION_MOVE:
                if (dragLeft) {
                    // Each edge stays inside the area and at least minSize from its opposite edge.
                    frame.left = Math.max(area.left, Math.min(x, frame.right - minSize));
                }
                if (dragRight) {
                    frame.right = Math.min(area.right, Math.max(x, frame.left + minSize));
                }
                if (dragTop) {
                    frame.top = Math.max(area.top, Math.min(y, frame.bottom - minSize));
                }
                if (dragBottom) {
                    frame.bottom = Math.min(area.bottom, Math.max(y, frame.top + minSize));
                }
                invalidate();
                return true;
            default:
                // Any other action, such as up or cancel, ends the drag.
                dragLeft = dragTop = dragRight = dragBottom = false;
                return true;
        }
    }
}
