// Stand-in for the pull-to-refresh library's refresh-and-load-more listener, written from MyPaperActivity.
package v2;

import androidx.annotation.NonNull;

import p2.i_2;

public interface b {
    /** Pulled up at the end of the list: load more. */
    void a(@NonNull i_2 refreshLayout);

    /** Pulled down at the top of the list: refresh. */
    void b(@NonNull i_2 refreshLayout);
}
