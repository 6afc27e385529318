package registry

import app.config2.TerritoryConfigurations
import territory.config.TerritoryConfigRegistry

/** Registers an application's territory configurations, replacing any registered before. */
object ConfigRegistry {
    fun register(config: TerritoryConfigurations) {
        TerritoryConfigRegistry.setTerritoryConfigs(config)
    }
}
