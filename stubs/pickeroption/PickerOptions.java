// Stand-in for the outside media picker's options (pickeroption./picker. PickerOptions), written from this app's callers.
package pickeroption;

import android.app.Activity;

public class PickerOptions {

    /** The screen the picker dialog shows on. */
    public Activity activity;
    /** How many items may be chosen; 1 or less means a single choice. */
    public int maxSelectNum = 1;

    public PickerOptions(Activity activity) {
        this.activity = activity;
    }
}
