// Stand-in for the outside media picker (pickerrequest./pickrequest. PickerRequest), written from this app's callers:
// a plain dialog listing the device's images (type 1) or videos (type 2) by file name.
package pickerrequest;

import android.app.AlertDialog;
import android.content.Context;

import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pickercallback.PickResultCallback;
import pickeroption.PickerOptions;
import u3.AlbumLoader;

public class PickerRequest {

    public int type;
    public PickerOptions options;

    public PickerRequest(int type, PickerOptions options) {
        this.type = type;
        this.options = options;
    }

    /** Shows the choice; OK with at least one item chosen hands the chosen items to callback, anything else calls nothing. */
    public void pick(final PickResultCallback callback) {
        Context context = options.activity;
        final List<SelectMediaEntity> media = AlbumLoader.loadMedia(context, type);
        String[] names = new String[media.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = new File(media.get(i).getPath()).getName();
        }
        final int max = Math.max(1, options.maxSelectNum);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setNegativeButton(android.R.string.cancel, null);
        if (max == 1) {
            builder.setSingleChoiceItems(names, -1, (dialog, which) -> {
                for (int i = 0; i < media.size(); i++) {
                    media.get(i).setChecked(i == which);
                }
            });
        } else {
            final boolean[] checked = new boolean[names.length];
            builder.setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> {
                int count = 0;
                for (SelectMediaEntity entity : media) {
                    if (entity.isChecked()) count++;
                }
                if (isChecked && count >= max) {
                    checked[which] = false;
                    ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                    return;
                }
                media.get(which).setChecked(isChecked);
            });
        }
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            List<SelectMediaEntity> chosen = new ArrayList<>();
            for (SelectMediaEntity entity : media) {
                if (entity.isChecked()) chosen.add(entity);
            }
            if (!chosen.isEmpty()) callback.onResult(chosen);
        });
        builder.show();
    }
}
