package territory.config

import app.config2.getConfiguration
import app.config2.TerritoryConfigurations
import app.dalvetia.Country
import config.AppConfiguration

object TerritoryConfigRegistry {
    /**
     * Stays null until setTerritoryConfigs runs, so earlier lookups hand null to
     * ConfigurationHelper.
     */
    private var territoryConfigs: Map<Country, AppConfiguration>? = null

    /**
     * Retrieves the [AppConfiguration] for the given [Country]
     * @param territory the country we are running in
     * @return the AppConfiguration for the given [Country]
     *
     * @see Country
     * @see AppConfiguration
     */
    fun findConfiguration(territory: Country) : AppConfiguration {
        return territoryConfigs.getConfiguration(territory)
    }

    /**
     * Sets all available [AppConfiguration]
     *
     * @see AppConfiguration
     */
    fun setTerritoryConfigs(configuration: TerritoryConfigurations){
        // Replaces any previously built map rather than merging into it.
        this.territoryConfigs = configuration.buildConfigurations()
    }
}
