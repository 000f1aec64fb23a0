package android.app.wallpaper;

/**
 * Host fix for the tests: Robolectric 4.18.1's wallpaper shadow names this API 36 class, which the
 * SDK 35 framework jar lacks, so WallpaperManager could not load at all. Only its name is needed.
 */
public final class WallpaperDescription {
}
