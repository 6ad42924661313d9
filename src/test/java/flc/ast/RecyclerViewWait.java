package flc.ast;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;

/**
 * Waits for background work that fills a list and is delivered on the main looper.
 */
public final class RecyclerViewWait {

    private RecyclerViewWait() {
    }

    public static void forItems(View list, int count) throws InterruptedException {
        RecyclerView recyclerView = (RecyclerView) list;
        for (int i = 0; i < 100 && recyclerView.getAdapter().getItemCount() < count; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(count, recyclerView.getAdapter().getItemCount());
    }
}
