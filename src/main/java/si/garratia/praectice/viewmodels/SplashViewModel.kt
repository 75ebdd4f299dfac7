/*
 * Reads the logged-in flag once, at construction, and falls back to false when the preference is
 * absent.
 */
package si.garratia.praectice.viewmodels

import androidx.lifecycle.ViewModel
import si.garratia.praectice.settings.SettingsManager

class SplashViewModel(settingsManager: SettingsManager) : ViewModel() {
    val isLoggedIn: Boolean = settingsManager.userPreferences.getBoolean("User.Logged.In.Key", false)
}
