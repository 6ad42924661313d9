// Stand-in for the image editor's photo filters (com.stark.imgedit), written from this app's callers.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {

    /**
     * Applies colour filter 1..11 to the bitmap's pixels in place and returns the same bitmap.
     * Any other index leaves the pixels as they are.
     */
    public static Bitmap a(Bitmap bitmap, int index) {
        int[] px = read(bitmap);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int a = c >>> 24, r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
            float l = 0.299f * r + 0.587f * g + 0.114f * b;
            float nr = r, ng = g, nb = b;
            switch (index) {
                case 1: // vivid warm fix: more saturation, a little warmer
                    nr = l + (r - l) * 1.4f + 12; ng = l + (g - l) * 1.4f + 4; nb = l + (b - l) * 1.4f - 6;
                    break;
                case 2: // high-contrast black and white
                    nr = ng = nb = (l - 128) * 1.7f + 128;
                    break;
                case 3: // warm tint
                    nr = r + 30; ng = g + 10; nb = b - 25;
                    break;
                case 4: // cross-process: red and green curves steepened, blue flattened
                    nr = (r - 128) * 1.3f + 128; ng = (g - 128) * 1.15f + 132; nb = b * 0.6f + 50;
                    break;
                case 5: // retro fade: lifted blacks, muted and yellowed
                    nr = (l + (r - l) * 0.6f) * 0.75f + 60; ng = (l + (g - l) * 0.6f) * 0.75f + 50; nb = (l + (b - l) * 0.6f) * 0.7f + 35;
                    break;
                case 6: // greyscale
                    nr = ng = nb = l;
                    break;
                case 7: // sepia
                    nr = 0.393f * r + 0.769f * g + 0.189f * b;
                    ng = 0.349f * r + 0.686f * g + 0.168f * b;
                    nb = 0.272f * r + 0.534f * g + 0.131f * b;
                    break;
                case 8: // cyan tone
                    nr = r * 0.7f; ng = g * 0.95f + 20; nb = b * 0.95f + 35;
                    break;
                case 9: // soft pink: 25% towards pink, slightly brighter
                    nr = r * 0.75f + 255 * 0.25f + 8; ng = g * 0.75f + 182 * 0.25f + 8; nb = b * 0.75f + 193 * 0.25f + 8;
                    break;
                case 10: // sahara yellow: muted, yellow cast
                    nr = l + (r - l) * 0.8f + 25; ng = l + (g - l) * 0.8f + 15; nb = l + (b - l) * 0.8f - 30;
                    break;
                case 11: // hdr-like: strong contrast and saturation
                    nr = (l + (r - l) * 1.3f - 128) * 1.4f + 128;
                    ng = (l + (g - l) * 1.3f - 128) * 1.4f + 128;
                    nb = (l + (b - l) * 1.3f - 128) * 1.4f + 128;
                    break;
                default:
                    break;
            }
            px[i] = argb(a, nr, ng, nb);
        }
        write(bitmap, px);
        return bitmap;
    }

    /**
     * Whitens (raises the light level) and smooths (blends with a box blur) the bitmap in place.
     * Both levels run 0..100; 0 leaves that step out.
     */
    public static Bitmap handleSmoothAndWhiteSkin(Bitmap bitmap, int whiten, int smooth) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = read(bitmap);
        float s = Math.max(0, Math.min(100, smooth)) / 100f;
        if (s > 0) {
            int[] blur = boxBlur(px, w, h, Math.max(1, Math.min(w, h) / 100));
            for (int i = 0; i < px.length; i++) {
                int c = px[i], d = blur[i];
                px[i] = argb(c >>> 24, mix((c >> 16) & 0xFF, (d >> 16) & 0xFF, s),
                        mix((c >> 8) & 0xFF, (d >> 8) & 0xFF, s), mix(c & 0xFF, d & 0xFF, s));
            }
        }
        float wl = Math.max(0, Math.min(100, whiten)) / 100f;
        if (wl > 0) {
            // log curve: dark and middle tones rise most, white stays white
            float beta = 1 + wl * 4;
            float norm = (float) Math.log(beta);
            for (int i = 0; i < px.length; i++) {
                int c = px[i];
                px[i] = argb(c >>> 24, whiten((c >> 16) & 0xFF, beta, norm),
                        whiten((c >> 8) & 0xFF, beta, norm), whiten(c & 0xFF, beta, norm));
            }
        }
        write(bitmap, px);
        return bitmap;
    }

    private static float whiten(int v, float beta, float norm) {
        return (float) (255 * Math.log(v / 255f * (beta - 1) + 1) / norm);
    }

    private static float mix(int a, int b, float t) {
        return a + (b - a) * t;
    }

    /** Two-pass box blur of the given radius over RGB; alpha is kept. */
    private static int[] boxBlur(int[] src, int w, int h, int radius) {
        int[] tmp = new int[src.length];
        int[] out = new int[src.length];
        blurPass(src, tmp, w, h, radius, true);
        blurPass(tmp, out, w, h, radius, false);
        return out;
    }

    /** One direction of the box blur, with running sums so the cost does not grow with the radius. */
    private static void blurPass(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * w : line;
            int sr = 0, sg = 0, sb = 0, n = 0;
            for (int j = 0; j < Math.min(len, radius); j++) {
                int c = in[start + j * step];
                sr += (c >> 16) & 0xFF; sg += (c >> 8) & 0xFF; sb += c & 0xFF; n++;
            }
            for (int k = 0; k < len; k++) {
                int add = k + radius, drop = k - radius - 1;
                if (add < len) {
                    int c = in[start + add * step];
                    sr += (c >> 16) & 0xFF; sg += (c >> 8) & 0xFF; sb += c & 0xFF; n++;
                }
                if (drop >= 0) {
                    int c = in[start + drop * step];
                    sr -= (c >> 16) & 0xFF; sg -= (c >> 8) & 0xFF; sb -= c & 0xFF; n--;
                }
                int idx = start + k * step;
                out[idx] = (in[idx] & 0xFF000000) | (sr / n << 16) | (sg / n << 8) | (sb / n);
            }
        }
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }

    private static int argb(int a, float r, float g, float b) {
        return (a << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static int[] read(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        return px;
    }

    private static void write(Bitmap bitmap, int[] px) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }
}
