/*
 * Shows a row of PuzzleLayout previews, each drawn by a SquarePuzzleView with touch disabled, line
 * size 5 and an outer border. The item whose adapter position equals selectedPosition gets the
 * pink frame and white lines. Every other item gets the grey frame and #CDCCCC lines.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.SquarePuzzleView;

import mm.meitu.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ImgJointAdapter extends StkProviderMultiAdapter<PuzzleLayout> {

    /**
     * Compared with the adapter position on each bind. Whoever changes it must notify the old and
     * new positions for the frame to move. It starts at 0, so the first layout is highlighted
     * until another is chosen.
     */
    public int selectedPosition = 0;

    public ImgJointAdapter() {
        addItemProvider(new StkSingleSpanProvider<>());
        addItemProvider(new ImgJointProvider());
    }

    public class ImgJointProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_img_joint;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object data) {
            PuzzleLayout puzzleLayout = (PuzzleLayout) data;
            SquarePuzzleView puzzleView = helper.getView(R.id.puzzleView);
            puzzleView.setNeedDrawLine(true);
            puzzleView.setNeedDrawOuterLine(true);
            // With touch turned off, the preview only displays the layout and cannot be edited
            // inside the list.
            puzzleView.setTouchEnable(false);
            puzzleView.setPuzzleLayout(puzzleLayout);
            puzzleView.setLineSize(5);

            String color = "#CDCCCC";
            if (selectedPosition == helper.getAdapterPosition()) {
                helper.setBackgroundResource(R.id.tvSplitBJ, R.drawable.shape_bj30_2pink);
                color = "#FFFFFF";
            } else {
                helper.setBackgroundResource(R.id.tvSplitBJ, R.drawable.shape_bj30_f1f1f1);
            }

            // Set last so the colour chosen by the selection check applies. For example, position
            // 2 with selectedPosition 2 gives white lines.
            puzzleView.setLineColor(Color.parseColor(color));
        }
    }
}
