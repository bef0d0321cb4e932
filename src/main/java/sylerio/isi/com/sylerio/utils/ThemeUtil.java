/*
 * Maps a stored theme name onto AppCompat's process-wide night mode.
 */
package sylerio.isi.com.sylerio.utils;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Applies the theme stored under "theme__": "light", "dark" or "default" (follow the system).
 */
public class ThemeUtil {

    public static void applyTheme(String themeColor) {
        switch (themeColor) {
            case "light":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "dark":
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            // Any other value, including "default", follows the system setting. A null themeColor
            // throws NullPointerException from the string switch.
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }
    }
}
