// Stand-in for the jigsaw library's square puzzle view (com.stark.jigsaw), written from this app's callers.
package com.stark.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A square view that shows a puzzle layout: each cell holds one picture, centre-cropped to fill it
 * (or a light box while it has none), with the dividers and the outer border drawn when asked.
 * With touch on, dragging a picture moves it inside its cell.
 */
public class SquarePuzzleView extends View {

    private PuzzleLayout mLayout;
    private final List<Bitmap> mPieces = new ArrayList<>();
    private final List<PointF> mOffsets = new ArrayList<>();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPiecePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private boolean mNeedDrawLine = true;
    private boolean mNeedDrawOuterLine;
    private boolean mTouchEnable = true;
    private int mTouchedCell = -1;
    private float mLastX, mLastY;

    public SquarePuzzleView(Context context) {
        this(context, null);
    }

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeCap(Paint.Cap.SQUARE);
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStrokeWidth(4);
        mBoxPaint.setColor(0xFFE8E8E8);
    }

    /** Shows a new layout; pictures placed before are taken out. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        mLayout = layout;
        mPieces.clear();
        mOffsets.clear();
        invalidate();
    }

    /** Puts the pictures into the cells in order, one each, in place of any placed before. */
    public void addPieces(List<Bitmap> pieces) {
        mPieces.clear();
        mOffsets.clear();
        int cells = mLayout == null ? 0 : mLayout.getAreaCount();
        for (Bitmap b : new ArrayList<>(pieces)) {
            if (mPieces.size() >= cells) break;
            mPieces.add(b);
            mOffsets.add(new PointF());
        }
        invalidate();
    }

    public void setNeedDrawLine(boolean need) {
        mNeedDrawLine = need;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean need) {
        mNeedDrawOuterLine = need;
        invalidate();
    }

    public void setTouchEnable(boolean enable) {
        mTouchEnable = enable;
    }

    public void setLineSize(int size) {
        mLinePaint.setStrokeWidth(size);
        invalidate();
    }

    public void setLineColor(int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        int size = w == 0 ? h : h == 0 ? w : Math.min(w, h);
        setMeasuredDimension(size, size);
    }

    private float side() {
        return Math.min(getWidth(), getHeight());
    }

    private Path cellPath(int i, float side) {
        Path path = new Path();
        PointF[] pts = mLayout.getArea(i);
        path.moveTo(pts[0].x * side, pts[0].y * side);
        for (int k = 1; k < pts.length; k++) path.lineTo(pts[k].x * side, pts[k].y * side);
        path.close();
        return path;
    }

    /** Scale and offset that make the picture cover the cell's bounds, centred, moved by the user offset. */
    private Matrix pieceMatrix(int i, RectF bounds) {
        Bitmap b = mPieces.get(i);
        float scale = Math.max(bounds.width() / b.getWidth(), bounds.height() / b.getHeight());
        PointF off = mOffsets.get(i);
        float maxX = (b.getWidth() * scale - bounds.width()) / 2, maxY = (b.getHeight() * scale - bounds.height()) / 2;
        off.set(Math.max(-maxX, Math.min(maxX, off.x)), Math.max(-maxY, Math.min(maxY, off.y)));
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        m.postTranslate(bounds.centerX() - b.getWidth() * scale / 2 + off.x, bounds.centerY() - b.getHeight() * scale / 2 + off.y);
        return m;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLayout == null) return;
        float side = side();
        for (int i = 0; i < mLayout.getAreaCount(); i++) {
            Path path = cellPath(i, side);
            if (i < mPieces.size() && mPieces.get(i) != null && !mPieces.get(i).isRecycled()) {
                RectF bounds = new RectF();
                path.computeBounds(bounds, true);
                canvas.save();
                canvas.clipPath(path);
                canvas.drawBitmap(mPieces.get(i), pieceMatrix(i, bounds), mPiecePaint);
                canvas.restore();
            } else {
                canvas.drawPath(path, mBoxPaint);
            }
        }
        if (mNeedDrawLine) {
            for (int i = 0; i < mLayout.getAreaCount(); i++) {
                PointF[] pts = mLayout.getArea(i);
                for (int k = 0; k < pts.length; k++) {
                    PointF p = pts[k], q = pts[(k + 1) % pts.length];
                    if (!onBorder(p, q)) canvas.drawLine(p.x * side, p.y * side, q.x * side, q.y * side, mLinePaint);
                }
            }
        }
        if (mNeedDrawOuterLine) {
            float inset = mLinePaint.getStrokeWidth() / 2;
            canvas.drawRect(inset, inset, side - inset, side - inset, mLinePaint);
        }
    }

    private static boolean onBorder(PointF p, PointF q) {
        float e = 0.001f;
        return (p.x < e && q.x < e) || (p.y < e && q.y < e) || (p.x > 1 - e && q.x > 1 - e) || (p.y > 1 - e && q.y > 1 - e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnable || mLayout == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchedCell = -1;
                for (int i = 0; i < mPieces.size(); i++) {
                    RectF bounds = new RectF();
                    Path path = cellPath(i, side());
                    path.computeBounds(bounds, true);
                    Region region = new Region();
                    region.setPath(path, new Region((int) bounds.left, (int) bounds.top,
                            (int) Math.ceil(bounds.right), (int) Math.ceil(bounds.bottom)));
                    if (region.contains((int) x, (int) y)) mTouchedCell = i;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchedCell >= 0) {
                    mOffsets.get(mTouchedCell).offset(x - mLastX, y - mLastY);
                    invalidate();
                }
                break;
            default:
                mTouchedCell = -1;
                break;
        }
        mLastX = x;
        mLastY = y;
        return true;
    }
}
