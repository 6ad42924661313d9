/*
 * Holds the six views of the album selection screen as final, non-null fields. A subclass
 * constructor fills them once after looking the views up in the inflated root, and nothing here
 * reads or changes them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelAlbumBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSelBack;

    @NonNull
    public final ImageView ivStartEdit;

    @NonNull
    public final StkRecycleView srAlbumList;

    @NonNull
    public final StkRecycleView srSelAlbumList;

    @NonNull
    public final TextView tvSelAlbum;

    @NonNull
    public final TextView tvSelName;

    /**
     * Arguments come in field order, not layout order. Two ImageViews and two StkRecycleViews
     * share a type, so a swapped argument would still compile and would put a view in the wrong
     * field.
     */
    public ActivitySelAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSelBack, ImageView ivStartEdit, StkRecycleView srAlbumList
        , StkRecycleView srSelAlbumList, TextView tvSelAlbum, TextView tvSelName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelBack = ivSelBack;
        this.ivStartEdit = ivStartEdit;
        this.srAlbumList = srAlbumList;
        this.srSelAlbumList = srSelAlbumList;
        this.tvSelAlbum = tvSelAlbum;
        this.tvSelName = tvSelName;
    }
}
