package screens

import app.kraken.selection.KrakenSelectionRepository
import config.AppConfiguration
import navigation3.ScreenProvider
import territory.config.TerritoryConfigRegistry

/**
 * The app configuration of the selected market's territory, looked up again on every call so a
 * change of market is followed.
 */
class ScreenProviderImpl(
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : ScreenProvider {
    override fun invoke(): AppConfiguration =
        TerritoryConfigRegistry.findConfiguration(krakenSelectionRepository.selectedKraken.country)
}
