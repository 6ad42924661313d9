// Stand-in for the pull-to-refresh layout, written from MyPaperActivity: pull down at the top refreshes, pull up at the end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import p2.i_2;

public class SmartRefreshLayout extends FrameLayout implements i_2 {
    /** Refresh listener (its b is called on a pull down). */
    public v2.b a0;
    /** Load-more listener (its a is called on a pull up at the end). */
    public v2.b b0;
    /** Load more enabled. */
    public boolean B;
    /** Load-more setting was chosen by hand. */
    public boolean U;

    private View header;
    private View footer;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private boolean atTop;
    private boolean atEnd;
    private final float threshold;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 64 * context.getResources().getDisplayMetrics().density;
    }

    public SmartRefreshLayout s(s2.b header) {
        this.header = replace(this.header, header, Gravity.TOP);
        return this;
    }

    public SmartRefreshLayout r(r2.b footer) {
        this.footer = replace(this.footer, footer, Gravity.BOTTOM);
        return this;
    }

    /** Ends a load more after delayMs. */
    public SmartRefreshLayout h(int delayMs) {
        postDelayed(() -> {
            loading = false;
            show(footer, false);
        }, delayMs);
        return this;
    }

    /** Ends a refresh after delayMs. */
    public SmartRefreshLayout j(int delayMs) {
        postDelayed(() -> {
            refreshing = false;
            show(header, false);
        }, delayMs);
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                atTop = content == null || !content.canScrollVertically(-1);
                atEnd = content == null || !content.canScrollVertically(1);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (content != null && ((dy > 0 && atTop) || (dy < 0 && atEnd && B))) {
                    content.setTranslationY(dy / 3);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (content != null) content.setTranslationY(0);
                float pulled = ev.getY() - downY;
                if (pulled > threshold && atTop && !refreshing && !loading && a0 != null) {
                    refreshing = true;
                    show(header, true);
                    a0.b(this);
                } else if (-pulled > threshold && atEnd && B && !refreshing && !loading && b0 != null) {
                    loading = true;
                    show(footer, true);
                    b0.a(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                break;
            default:
                break;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // Keep getting the gesture even when the list does not take it.
        return handled || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private View replace(View old, View view, int gravity) {
        if (old != null) removeView(old);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    private void show(View view, boolean visible) {
        if (view != null) view.setVisibility(visible ? VISIBLE : GONE);
    }

    /** The list this layout holds: its first child that is not the header or footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }
}
