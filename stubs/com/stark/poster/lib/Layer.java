// Stand-in for the poster library's picture layer (com.stark.poster), written from this app's callers.
package com.stark.poster.lib;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * One picture in its slot. The slot's outline is marked point by point (background pixels) and
 * closed by build(); the picture is drawn clipped to it.
 */
public class Layer {

    private final Bitmap mBitmap;
    private final float mRotation;
    private final boolean mAboveMask;
    private final Path mOutline = new Path();
    private final RectF mBounds = new RectF();
    private final Region mRegion = new Region();
    private boolean mEmpty = true;
    /** Places the picture in background pixels. */
    final Matrix matrix = new Matrix();

    /**
     * @param rotation  degrees the picture is turned in its slot
     * @param aboveMask whether it is drawn over the mask
     */
    public Layer(Bitmap bitmap, int rotation, boolean aboveMask) {
        mBitmap = bitmap;
        mRotation = rotation;
        mAboveMask = aboveMask;
    }

    public void markPoint(int x, int y) {
        if (mEmpty) {
            mOutline.moveTo(x, y);
            mEmpty = false;
        } else {
            mOutline.lineTo(x, y);
        }
    }

    /** Closes the outline; call once every point is marked. */
    public void build() {
        mOutline.close();
        mOutline.computeBounds(mBounds, true);
        mRegion.setPath(mOutline, new Region((int) Math.floor(mBounds.left), (int) Math.floor(mBounds.top),
                (int) Math.ceil(mBounds.right), (int) Math.ceil(mBounds.bottom)));
        resetPlace();
    }

    /** Turns the picture by its rotation and scales it to cover the slot, centred. */
    void resetPlace() {
        matrix.reset();
        if (mBitmap == null) return;
        RectF pic = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        matrix.setRotate(mRotation, pic.centerX(), pic.centerY());
        matrix.mapRect(pic);
        float scale = Math.max(mBounds.width() / pic.width(), mBounds.height() / pic.height());
        matrix.postScale(scale, scale, pic.centerX(), pic.centerY());
        matrix.postTranslate(mBounds.centerX() - pic.centerX(), mBounds.centerY() - pic.centerY());
    }

    /** Moves the picture inside its slot. */
    void move(float dx, float dy) {
        matrix.postTranslate(dx, dy);
    }

    boolean contains(float x, float y) {
        return mRegion.contains((int) x, (int) y);
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public boolean isAboveMask() {
        return mAboveMask;
    }

    public Path getOutline() {
        return mOutline;
    }
}
