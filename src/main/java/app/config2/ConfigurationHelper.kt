/*
 * Looks up a built territory configuration, throwing IllegalArgumentException if the map was never
 * set or lacks that territory, and creates a registry from a DSL block.
 */
package app.config2

import app.dalvetia.Country
import config.AppConfiguration

fun Map<Country, AppConfiguration>?.getConfiguration(
    territory: Country,
): AppConfiguration {
    val configurations = requireNotNull(this) {
        "AppConfiguration not initialized. Please call KrakenSdk.initialize()"
    }

    return requireNotNull(configurations[territory]) {
        "configuration for territory $territory not found"
    }
}

fun configureTerritories(block: TerritoryConfigRegistry.() -> Unit): TerritoryConfigRegistry {
    return TerritoryConfigRegistry().apply(block)
}
