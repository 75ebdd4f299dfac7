/*
 * Wraps two SharedPreferences stores, a general one and a per-user one. clear empties both stores,
 * and getUserName reads the user name from the per-user store.
 */
package si.garratia.praectice.settings;

import android.content.SharedPreferences;

public final class SettingsManager {
    public final SharedPreferences preferences;
    public final SharedPreferences userPreferences;

    public SettingsManager(SharedPreferences preferences, SharedPreferences userPreferences) {
        this.preferences = preferences;
        this.userPreferences = userPreferences;
    }

    public final void clear() {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.clear().commit();
        editor.apply();
        SharedPreferences.Editor userEditor = this.userPreferences.edit();
        userEditor.clear().commit();
        userEditor.apply();
    }

    public final String getUserName() {
        String string = this.userPreferences.getString("User.Name.Key", "");
        // A missing key and a stored null both come back as an empty string, so callers never
        // receive null.
        return string == null ? "" : string;
    }
}
