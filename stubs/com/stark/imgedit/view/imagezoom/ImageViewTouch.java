// Stand-in for the image editor's touch image view (com.stark.imgedit), written from this app's callers.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;

/** The picture view the editors use; it shows the picture as ImageViewTouchBase places it. */
public class ImageViewTouch extends ImageViewTouchBase {

    public ImageViewTouch(Context context) {
        super(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
