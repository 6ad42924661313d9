// Stand-in for EpMedia's VideoHandle.EpDraw (a picture drawn over a video), written from this app's callers.
package VideoHandle;

/**
 * A picture laid over every frame, scaled to width x height with its top-left corner at x, y.
 * An animated picture (a GIF) loops for as long as the video lasts.
 */
public class EpDraw {
    final String picPath;
    final int x;
    final int y;
    final float width;
    final float height;
    final boolean isAnimation;
    double rotate;

    public EpDraw(String picPath, int x, int y, float width, float height, boolean isAnimation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.isAnimation = isAnimation;
    }

    /** Clockwise rotation of the picture in degrees. */
    public void setRotate(double rotate) {
        this.rotate = rotate;
    }
}
