/*
 * Reads activity.mBmpList when it runs, not when it is built, so the bitmaps must already be in
 * that list by the time it executes.
 */
package flc.ast.activity;

/**
 * Adds the loaded bitmaps to the puzzle view once it has been laid out.
 */
public class PostSetPicRunnable implements Runnable {
    public final ImgJointActivity activity;

    public PostSetPicRunnable(ImgJointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mDataBinding.myPuzzleView.addPieces(activity.mBmpList);
    }
}
