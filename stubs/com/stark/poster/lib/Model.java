// Stand-in for the poster library's poster model (com.stark.poster), written from this app's callers.
package com.stark.poster.lib;

import android.graphics.Bitmap;

import java.util.ArrayList;

/** A poster: background, picture layers in their slots, and an optional mask drawn between them. */
public class Model {

    private final Bitmap mBackground;
    private final ArrayList<Layer> mLayers;
    private final Bitmap mMask;

    public Model(Bitmap background, ArrayList<Layer> layers, Bitmap mask) {
        mBackground = background;
        mLayers = layers;
        mMask = mask;
    }

    public Bitmap getBackground() {
        return mBackground;
    }

    public ArrayList<Layer> getLayers() {
        return mLayers;
    }

    /** May be null. */
    public Bitmap getMask() {
        return mMask;
    }
}
