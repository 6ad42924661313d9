// Stand-in for the outside media picker's result callback (pickercallback./pickresult. PickResultCallback), written from this app's callers.
package pickercallback;

public interface PickResultCallback {

    /** result: the chosen items, a List of com.stark.picselect.entity.SelectMediaEntity. */
    void onResult(Object result);
}
