// Stand-in for the pull-to-refresh library's header view, written from MyPaperActivity: a plain label shown while refreshing.
package s2;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class b extends TextView {
    public b(Context context) {
        super(context);
        setText("Refreshing...");
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }
}
