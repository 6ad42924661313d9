package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_well_paper, which a subclass looks up and passes in.
 */
public abstract class ActivityWellPaperBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPaperBack;

    @NonNull
    public final ImageView ivPaperImg;

    @NonNull
    public final ImageView ivPaperLook;

    @NonNull
    public final ImageView ivPaperSave;

    /**
     * Parameters run in field order. Each must be non-null, as the fields are
     * marked.
     */
    public ActivityWellPaperBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivPaperBack, ImageView ivPaperImg, ImageView ivPaperLook
        , ImageView ivPaperSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPaperBack = ivPaperBack;
        this.ivPaperImg = ivPaperImg;
        this.ivPaperLook = ivPaperLook;
        this.ivPaperSave = ivPaperSave;
    }
}
