package android.app.wallpaper;

/**
 * Test host only: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class in its
 * methods and cannot load on SDK 35 without it. Nothing on SDK 35 makes one.
 */
public final class WallpaperDescription {
}
