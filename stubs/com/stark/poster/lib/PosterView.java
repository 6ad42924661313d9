// Stand-in for the poster library's poster view (com.stark.poster), written from this app's callers.
package com.stark.poster.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the poster's ModelView, centred, and over it a layer that marks the selected picture's
 * slot with a dashed outline (the menu). The mark is not part of the model view, so snapshots of
 * getModelView() leave it out.
 */
public class PosterView extends FrameLayout {

    private final ModelView mModelView;
    private final MenuView mMenuView;

    public PosterView(Context context) {
        this(context, null);
    }

    public PosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mModelView = new ModelView(context);
        addView(mModelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mMenuView = new MenuView(context);
        addView(mMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setModel(Model model) {
        mMenuView.layer = null;
        mModelView.setModel(model);
        mMenuView.invalidate();
    }

    public ModelView getModelView() {
        return mModelView;
    }

    public void showMenu(Layer layer) {
        mMenuView.layer = layer;
        mMenuView.invalidate();
    }

    public void dismissMenu() {
        mMenuView.layer = null;
        mMenuView.invalidate();
    }

    private class MenuView extends View {
        Layer layer;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MenuView(Context context) {
            super(context);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(4);
            mPaint.setPathEffect(new DashPathEffect(new float[]{14, 8}, 0));
            mPaint.setShadowLayer(2, 0, 0, Color.BLACK);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (layer == null) return;
            canvas.save();
            canvas.translate(mModelView.getLeft(), mModelView.getTop());
            float scale = mModelView.getScale();
            canvas.scale(scale, scale);
            mPaint.setStrokeWidth(4 / scale);
            canvas.drawPath(layer.getOutline(), mPaint);
            canvas.restore();
        }
    }
}
