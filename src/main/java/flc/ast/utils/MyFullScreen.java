/*
 * A VideoView with only the two-argument constructor, so layouts can inflate it; the shown code
 * adds no behaviour of its own.
 */
package flc.ast.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The VideoView every video screen plays in: it keeps the video's aspect, centred in its parent, so
 * the views laid over it (crop frame, text, drawing) match the picture.
 */
public class MyFullScreen extends VideoView {

    public MyFullScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
