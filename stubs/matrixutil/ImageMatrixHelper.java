// Stand-in for the outside image matrix helper, written from this app's callers:
// inverts an image view's 3x3 matrix so view coordinates map back to bitmap pixels.
package matrixutil;

public class ImageMatrixHelper {

    private final float[] values;

    /** values: the 9 entries of an android.graphics.Matrix, as Matrix.getValues gives them. */
    public ImageMatrixHelper(float[] values) {
        this.values = values.clone();
    }

    /** A helper holding the inverse matrix; a matrix that cannot be inverted gives the identity. */
    public ImageMatrixHelper invert() {
        float[] m = values;
        double a = m[0], b = m[1], c = m[2], d = m[3], e = m[4], f = m[5], g = m[6], h = m[7], i = m[8];
        double c00 = e * i - f * h, c01 = c * h - b * i, c02 = b * f - c * e;
        double c10 = f * g - d * i, c11 = a * i - c * g, c12 = c * d - a * f;
        double c20 = d * h - e * g, c21 = b * g - a * h, c22 = a * e - b * d;
        double det = a * c00 + b * c10 + c * c20;
        if (det == 0) {
            return new ImageMatrixHelper(new float[]{1, 0, 0, 0, 1, 0, 0, 0, 1});
        }
        return new ImageMatrixHelper(new float[]{
                (float) (c00 / det), (float) (c01 / det), (float) (c02 / det),
                (float) (c10 / det), (float) (c11 / det), (float) (c12 / det),
                (float) (c20 / det), (float) (c21 / det), (float) (c22 / det)});
    }

    public float[] getValues() {
        return values.clone();
    }
}
