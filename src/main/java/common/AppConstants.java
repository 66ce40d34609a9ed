package common;

/**
 * Values shared by the screens for the life of the process.
 */
public final class AppConstants {
    /** The WebView's user agent, sent with every API request. */
    public static String userAgent;

    /** The publish date of the last top response, sent with every later request. */
    public static String publishDate;

    /** Starts left before the popup banner shows again; null until read from preferences. */
    public static Integer appStartCount;

    /** The timing of the last popup banner shown. */
    public static Integer bannerTiming;

    private AppConstants() {
    }
}
