// Stand-in for AndroidDrawingView's DrawingView, written from this app's callers: a transparent view that keeps finger strokes.
package com.vilyever.drawingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.vilyever.drawingview.brush.drawing.PenBrush;

import java.util.ArrayList;
import java.util.List;

/**
 * Each stroke takes the brush's colour and size at the moment the finger goes down, so later
 * brush changes affect only new strokes. The background stays transparent.
 */
public class DrawingView extends View {
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private PenBrush brush = PenBrush.defaultBrush();
    private Path current;

    public DrawingView(Context context) {
        super(context);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrush(PenBrush brush) {
        this.brush = brush;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(brush.getColor());
                paint.setStrokeWidth(brush.getSize());
                current = new Path();
                current.moveTo(x, y);
                // A tap alone leaves a dot.
                current.lineTo(x + 0.1f, y);
                paths.add(current);
                paints.add(paint);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (current == null) {
                    return false;
                }
                for (int i = 0; i < event.getHistorySize(); i++) {
                    current.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                current.lineTo(x, y);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    current = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }
}
