package si.garratia.praectice.settings;

import android.content.SharedPreferences;

public final class SettingsManager {
    public final SharedPreferences preferences;
    public final SharedPreferences userPreferences;

    public SettingsManager(SharedPreferences sharedPreferences, SharedPreferences sharedPreferences2) {
        this.preferences = sharedPreferences;
        this.userPreferences = sharedPreferences2;
    }

    /**
     * Wipes both preference files. commit() writes synchronously, so both are empty by the time
     * clear() returns.
     */
    public final void clear() {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.clear().commit();
        edit.apply();
        SharedPreferences.Editor edit2 = this.userPreferences.edit();
        edit2.clear().commit();
        edit2.apply();
    }

    public final String getUserName() {
        // Never returns null: a missing key yields the empty default.
        String string = this.userPreferences.getString("User.Name.Key", "");
        return string == null ? "" : string;
    }
}
