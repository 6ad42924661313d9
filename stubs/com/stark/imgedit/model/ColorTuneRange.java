// Stand-in for the image editor's colour tuning ranges (com.stark.imgedit), written from this app's callers.
package com.stark.imgedit.model;

/** Value range of each colour adjustment, as adjust.ColorAdjustUtil reads the values. */
public enum ColorTuneRange {
    /** RGB multiplier, 1 = unchanged. */
    BRIGHTNESS(0f, 2f),
    /** Saturation factor, 1 = unchanged. */
    SATURATION(0f, 2f),
    /** Contrast offset, 0 = unchanged. */
    CONTRAST(-1f, 2f);

    private final float mMin;
    private final float mRange;

    ColorTuneRange(float min, float range) {
        mMin = min;
        mRange = range;
    }

    public float getMin() {
        return mMin;
    }

    public float getRange() {
        return mRange;
    }
}
