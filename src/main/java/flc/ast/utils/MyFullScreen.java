package flc.ast.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that fills the size its parent gives it instead of keeping the video's aspect.
 */
public class MyFullScreen extends VideoView {

    public MyFullScreen(Context context) {
        super(context);
    }

    public MyFullScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFullScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
