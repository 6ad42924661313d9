// Stand-in for AndroidDrawingView's PenBrush, written from this app's callers: the colour and width of finger strokes.
package com.vilyever.drawingview.brush.drawing;

import android.graphics.Color;

public class PenBrush {
    private float size = 5f;
    private int color = Color.BLACK;

    /** A black brush 5 px wide. */
    public static PenBrush defaultBrush() {
        return new PenBrush();
    }

    public float getSize() {
        return size;
    }

    /** Stroke width in px. */
    public void setSize(float size) {
        this.size = size;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
