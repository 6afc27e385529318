package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

/** Keys of the heat pump widget's own Glance state (PreferencesGlanceStateDefinition). */
object WidgetStateKeys {
    private val isRefreshing = booleanPreferencesKey("is_refreshing")
    private val lastRefresh = longPreferencesKey("last_refresh")

    /** Whether a refresh is running, so the widget can show it. */
    fun isRefreshingKey(): Preferences.Key<Boolean> = isRefreshing

    /** When the last refresh completed, in epoch milliseconds. */
    fun lastRefreshKey(): Preferences.Key<Long> = lastRefresh
}
