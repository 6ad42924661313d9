// Stand-in for the pull-to-refresh library's footer view, written from MyPaperActivity: a plain label shown while loading more.
package r2;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class b extends TextView {
    public b(Context context) {
        super(context);
        setText("Loading...");
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }
}
