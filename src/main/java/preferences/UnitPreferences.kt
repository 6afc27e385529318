package preferences

import androidx.core.text.util.LocalePreferences

/**
 * The user's unit preferences, read from the locale (androidx LocalePreferences).
 * The temperature unit is one of "celsius", "fahrenhe" or "kelvin".
 */
object UnitPreferences {
    fun getTemperatureUnit(): String = LocalePreferences.getTemperatureUnit()

    fun temperatureUnitName(): String = getTemperatureUnit()
}
