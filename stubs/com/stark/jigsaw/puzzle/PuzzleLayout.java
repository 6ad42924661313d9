// Stand-in for the jigsaw library's puzzle layout (com.stark.jigsaw), written from this app's callers.
package com.stark.jigsaw.puzzle;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * How a square is cut into cells, one cell per picture. The cells lie in rows (or, transposed, in
 * columns) and each row is cut into pieces; a slant layout tilts the dividers. Corners are in
 * unit coordinates (0..1 on both axes).
 */
public abstract class PuzzleLayout {

    private final List<PointF[]> mCells = new ArrayList<>();

    /**
     * @param rows  number of cells in each row (or column when transposed), top to bottom
     * @param tilt  how far each divider leans from end to end (0 for straight dividers)
     */
    protected PuzzleLayout(int[] rows, boolean transposed, float tilt) {
        int count = rows.length;
        for (int r = 0; r < count; r++) {
            // the row lies between lines y = a + b * x; inner lines lean alternately
            float[] top = line(r, count, tilt), bottom = line(r + 1, count, tilt);
            int k = rows[r];
            for (int c = 0; c < k; c++) {
                // the cell lies between lines x = a + b * y
                float[] left = line(c, k, -tilt * (r % 2 == 0 ? 1 : -1));
                float[] right = line(c + 1, k, -tilt * (r % 2 == 0 ? 1 : -1));
                PointF[] cell = {cross(top, left), cross(top, right), cross(bottom, right), cross(bottom, left)};
                if (transposed) {
                    for (PointF p : cell) p.set(p.y, p.x);
                }
                mCells.add(cell);
            }
        }
    }

    /** Divider i of n across the unit square as {a, b}; the outer ones are flat. */
    private static float[] line(int i, int n, float tilt) {
        if (i == 0 || i == n) return new float[]{(float) i / n, 0};
        float b = i % 2 == 1 ? tilt : -tilt;
        return new float[]{(float) i / n - b / 2, b};
    }

    /** Meeting point of y = h[0] + h[1] * x and x = v[0] + v[1] * y. */
    private static PointF cross(float[] h, float[] v) {
        float x = (v[0] + v[1] * h[0]) / (1 - v[1] * h[1]);
        return new PointF(x, h[0] + h[1] * x);
    }

    public int getAreaCount() {
        return mCells.size();
    }

    /** The corners of cell i in unit coordinates, clockwise from the top left. */
    public PointF[] getArea(int i) {
        return mCells.get(i);
    }
}
