/*
 * A Rename and Delete popup placed at a window offset the caller sets. setX and setY must be
 * called before the first show, because onCreate copies them into the window attributes only once.
 * Either choice dismisses the dialog and then calls its listener, which must already be set.
 */
package flc.ast.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import mm.meitu.lanpu.R;

/**
 * Small Rename / Delete menu shown at the screen point given by setX and setY. Each choice closes
 * the menu and calls its listener.
 */
public class EditDialog extends Dialog implements View.OnClickListener {
    private int x;
    private int y;
    private DeleteListener deleteListener;
    private RenameListener renameListener;

    public EditDialog(Context context) {
        super(context, R.style.DialogStyle);
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setDeleteListener(DeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setRenameListener(RenameListener listener) {
        this.renameListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        findViewById(R.id.tvEditRename).setOnClickListener(this);
        findViewById(R.id.tvEditDelete).setOnClickListener(this);
        Window window = getWindow();
        // Top and start gravity makes the x and y below offsets from the top-left corner, not from
        // the centre.
        window.setGravity(Gravity.TOP | Gravity.START);
        WindowManager.LayoutParams p = window.getAttributes();
        p.x = x;
        p.y = y;
        window.setAttributes(p);
    }

    @Override
    public void onClick(View v) {
        // The menu is already dismissed when the listener runs.
        dismiss();
        if (v.getId() == R.id.tvEditRename) {
            // Both listeners always receive position 0, because the dialog keeps no item position.
            renameListener.onRename(0);
        } else if (v.getId() == R.id.tvEditDelete) {
            deleteListener.onDelete(0);
        }
    }

    public interface DeleteListener {
        void onDelete(int pos);
    }

    public interface RenameListener {
        void onRename(int pos);
    }
}
