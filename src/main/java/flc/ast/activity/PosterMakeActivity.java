/*
 * Lets the user place the images listed in listPath into a chosen poster template and save the
 * result. initData fetches the templates for the number of images, lists them horizontally and
 * builds the first one. Picking another template rebuilds the model in the background: Glide
 * synchronously loads the background, an optional mask and one bitmap per image slot, and the
 * finished Model is handed to the poster view on the UI thread. The layer listener keeps
 * mSelectedLayer and the layer menu in step. Saving renders the model view to a PNG in the album
 * and then opens HomeActivity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.poster.DataProvider;
import com.stark.poster.PosterStyle;
import com.stark.poster.lib.Layer;
import com.stark.poster.lib.Model;
import com.stark.poster.lib.OnLayerSelectListener;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.PosterAdapter;
import flc.ast.databinding.ActivityPosterMakeBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import mm.meitu.lanpu.R;

import util.BitmapHelper;

import stark.common.basic.utils.AssetUtil;
import stark.common.basic.utils.RxUtil;

public class PosterMakeActivity extends BaseAc<ActivityPosterMakeBinding> {

    /**
     * The launching screen fills this before starting the activity. The i-th image slot of a
     * template takes the i-th path, so a template may have no more slots than there are paths.
     */
    public static List<String> listPath = new ArrayList<>();

    private List<PosterStyle> mPosterStyleList = new ArrayList<>();
    /**
     * Index of the shown template in mPosterStyleList. Because it starts at 0, initData builds the
     * first template, so the list must not be empty.
     */
    private int mStylePos = 0;
    private Layer mSelectedLayer;

    /**
     * Target size in pixels for the background and mask loads; user images use MAX_LAYER_WIDTH
     * below.
     */
    private final static int MAX_COVER_WIDTH = 720;

    private final static int MAX_LAYER_WIDTH = 400;

    private OnLayerSelectListener onLayerSelectListener = new OnLayerSelectListener() {
        @Override
        public void onSelected(Layer layer) {
            mSelectedLayer = layer;
            mDataBinding.pvPoster.showMenu(layer);
        }

        @Override
        public void dismiss(Layer layer) {
            // Only dismissing the currently selected layer clears it, so a late dismiss for an
            // earlier layer cannot hide the menu shown for a newer selection.
            if (mSelectedLayer == layer) {
                mSelectedLayer = null;
                mDataBinding.pvPoster.dismissMenu();
            }
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_poster_make;
    }

    @Override
    public void initView() {
        mDataBinding.ivPosterBack.setOnClickListener(this);
        mDataBinding.ivPosterSave.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mPosterStyleList.addAll(DataProvider.getPosterStyle(listPath.size(), this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mDataBinding.rvPosterList.setLayoutManager(layoutManager);
        PosterAdapter posterAdapter = new PosterAdapter();
        mDataBinding.rvPosterList.setAdapter(posterAdapter);
        posterAdapter.setList(mPosterStyleList);
        posterAdapter.setOnItemClickListener((adapter, view, position) -> onPosterStyleSelected(this, adapter, view, position));
        setModel();
    }

    public static void onPosterStyleSelected(PosterMakeActivity activity, BaseQuickAdapter adapter, View view, int position) {
        activity.selectStyle(adapter, view, position);
    }

    private void selectStyle(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the template already on screen does nothing, which avoids reloading every
        // bitmap.
        if (mStylePos == position) return;
        mStylePos = position;
        mDataBinding.pvPoster.getModelView().setFirstDraw(true);
        setModel();
    }

    private void savePoster() {
        showDialog(getString(R.string.SaveIn));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String path) {
                dismissDialog();
                ToastUtils.showShort(R.string.SavedSuccess);
                startActivity(HomeActivity.class);
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The poster view is captured and written as a PNG off the main thread. The empty
                // string emitted afterwards only signals completion, because accept ignores its
                // value.
                BitmapHelper.saveToAlbum(BitmapHelper.getViewBitmap(mDataBinding.pvPoster.getModelView()), Bitmap.CompressFormat.PNG);
                emitter.onNext("");
            }
        });


    }

    private void setModel() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean done) {

            }

            // The build runs here because Glide's blocking get() may not be called on the main
            // thread.
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) throws Throwable {
                setModel(mStylePos);
                emitter.onNext(true);
            }
        });
    }

    private void setModel(int pos) {
        PosterStyle style = mPosterStyleList.get(pos);
        String maskPath = style.getMaskImage();
        String bgPath = style.getBackgroundImage();
        ArrayList<Layer> layers = new ArrayList<>();
        try {
            Bitmap maskBitmap = null;
            // An empty mask path leaves the mask null, while the background image is always
            // loaded.
            if (!TextUtils.isEmpty(maskPath)) {
                maskBitmap = Glide.with(this).asBitmap()
                        .load(AssetUtil.getFilePath("poster_mask", maskPath))
                        .submit(MAX_COVER_WIDTH, MAX_COVER_WIDTH)
                        .get();
            }
            Bitmap backgroundBitmap = Glide.with(this).asBitmap()
                    .load(AssetUtil.getFilePath("poster_bg", bgPath))
                    .submit(MAX_COVER_WIDTH, MAX_COVER_WIDTH)
                    .get();

            // index walks listPath in step with the template's image slots: slot 0 gets
            // listPath.get(0), slot 1 gets listPath.get(1), and so on.
            int index = 0;
            for (PosterStyle.SubViewInfoBean.ImageViewInfoBean imageViewInfo : style.getSubViewInfo().getImageViewInfo()) {
                Bitmap layerBitmap = Glide.with(this).asBitmap()
                        .load(listPath.get(index))
                        .submit(MAX_LAYER_WIDTH, MAX_LAYER_WIDTH).get();
                // A slot whose aboveMask value is 1 gives a layer flagged true; any other value
                // gives false.
                Layer layer = new Layer(layerBitmap, 0, imageViewInfo.getAboveMask() == 1);
                for (String strPoint : imageViewInfo.getPointArray()) {
                    int[] point = getPoint(strPoint);
                    layer.markPoint(point[0], point[1]);
                }
                layer.build();
                index++;
                layers.add(layer);
            }

            final Model model = new Model(backgroundBitmap, layers, maskBitmap);

            // View changes are posted to the UI thread because this method runs on the background
            // thread started by setModel().
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mDataBinding.pvPoster.setModel(model);
                    mDataBinding.pvPoster.getModelView().setOnLayerSelectListener(onLayerSelectListener);
                }
            });
        } catch (ExecutionException e) {
            // A failed or interrupted load only prints the trace, so the model already shown stays
            // in place.
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Trims the string, drops its first and last characters, splits on the comma and rounds each
     * value; Float.parseFloat ignores the space after the comma. For example, "(12.6, 30.2)" gives
     * {13, 30}. A null string gives {0, 0}. After a NumberFormatException, any coordinate parsed
     * before it is kept and the other stays 0.
     */
    public int[] getPoint(String pointStr) {
        int[] point = new int[2];
        point[0] = point[1] = 0;
        if (pointStr == null) {
            return point;
        }

        try {
            String[] points = pointStr.trim().substring(1, pointStr.length() - 1).split(",");
            point[0] = Math.round(Float.parseFloat(points[0]));
            point[1] = Math.round(Float.parseFloat(points[1]));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return point;
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivPosterBack) {
            finish();
        } else if (id == R.id.ivPosterSave) {
            savePoster();
        }
    }
}
