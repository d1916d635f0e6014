package android.app.wallpaper;

/**
 * Placeholder for the API 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in its method signatures
 * (robolectric#11520): the SDK 35 android-all jar lacks it, so WallpaperManager failed to load. Gradle builds get it
 * from the compile SDK's android.jar; this test tree has none.
 */
public final class WallpaperDescription {
}
