// Test-only shim: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class, which SDK 35's android-all lacks.
package android.app.wallpaper;

/**
 * Kept empty, because only the class's existence is needed.
 */
public final class WallpaperDescription {
}
