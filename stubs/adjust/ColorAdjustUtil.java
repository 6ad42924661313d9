// Stand-in for the outside colour adjust helper, written from this app's callers: brightness, saturation and contrast through a ColorMatrix.
package adjust;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class ColorAdjustUtil {

    /**
     * A new bitmap of src with the values applied: brightness multiplies the colours (1 = unchanged), saturation as
     * ColorMatrix.setSaturation (1 = unchanged), contrast from -1 to 1 scales the colours around mid grey (0 = unchanged).
     * Null when src is null or recycled.
     */
    public static Bitmap adjustBitmap(Bitmap src, float brightness, float saturation, float contrast) {
        if (src == null || src.isRecycled()) return null;
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        matrix.postConcat(new ColorMatrix(new float[]{
                brightness, 0, 0, 0, 0,
                0, brightness, 0, 0, 0,
                0, 0, brightness, 0, 0,
                0, 0, 0, 1, 0}));
        float scale = 1 + contrast;
        float offset = 128 * (1 - scale);
        matrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0}));
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }
}
