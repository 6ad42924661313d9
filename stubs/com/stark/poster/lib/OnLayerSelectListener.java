// Stand-in for the poster library's layer selection listener (com.stark.poster), written from this app's callers.
package com.stark.poster.lib;

public interface OnLayerSelectListener {

    /** A tap landed on this layer's slot. */
    void onSelected(Layer layer);

    /** This layer is no longer selected (a tap elsewhere, or on another layer). */
    void dismiss(Layer layer);
}
