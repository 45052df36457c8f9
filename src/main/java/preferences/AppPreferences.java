/*
 * Holds one static SharedPreferences, which is null until MyApplication.onCreate assigns it.
 */
package preferences;

import android.content.SharedPreferences;

/** The app's shared preferences ("currency", "format", "is_subscribed", "project_id"), set once at app start. */
public final class AppPreferences {
    public static SharedPreferences preferences;
}
