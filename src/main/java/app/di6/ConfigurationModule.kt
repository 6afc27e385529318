package app.di6

import app.kraken.selection.KrakenSelectionRepository
import navigation3.ScreenProvider
import screens.ScreenProviderImpl

/**
 * Each call creates a new ScreenProviderImpl around the kraken selection repository it is given.
 */
object ConfigurationModule {

    fun createConfiguration(
        krakenSelectionRepository: KrakenSelectionRepository,
    ): ScreenProvider = ScreenProviderImpl(krakenSelectionRepository)
}
