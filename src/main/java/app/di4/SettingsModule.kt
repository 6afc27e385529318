/*
 * Builds a SmartControlSettings over the given Settings and returns it typed only as
 * FirstTimeStateHolder.
 */
package app.di4

import app.smartcontrol.FirstTimeStateHolder
import app.smartcontrol.SmartControlSettings
import settings.Settings

object SettingsModule {
    fun provideSettingsRepository(
        settings: Settings,
    ) = SmartControlSettings(settings) as FirstTimeStateHolder
}
