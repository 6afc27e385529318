/*
 * Collects one configuration block per territory plus an optional shared block, then turns them
 * into a map from Country to AppConfiguration. Registration only stores lambdas. Nothing runs
 * until buildConfigurations, which gives each registered territory its own fresh
 * TerritoryConfigBuilder.
 */
package app.config2

import app.dalvetia.Country
import config.AppConfiguration

class TerritoryConfigRegistry {
    fun france(block: TerritoryConfigBuilder.() -> Unit) = registerTerritory(
        territory = Country.France,
        block = block,
    )

    fun greatBritain(block: TerritoryConfigBuilder.() -> Unit) = registerTerritory(
        territory = Country.GreatBritain,
        block = block,
    )

    fun newZealand(block: TerritoryConfigBuilder.() -> Unit) = registerTerritory(
        territory = Country.NewZealand,
        block = block,
    )

    fun germany(block: TerritoryConfigBuilder.() -> Unit) = registerTerritory(
        territory = Country.Germany,
        block = block,
    )

    fun italy(block: TerritoryConfigBuilder.() -> Unit) = registerTerritory(
        territory = Country.Italy,
        block = block,
    )

    fun japan(block: TerritoryConfigBuilder.() -> Unit) = registerTerritory(
        territory = Country.Japan,
        block = block,
    )

    fun spain(block: TerritoryConfigBuilder.() -> Unit) = registerTerritory(
        territory = Country.Spain,
        block = block,
    )

    fun unitedStates(block: TerritoryConfigBuilder.() -> Unit) = registerTerritory(
        territory = Country.UnitedStates,
        block = block,
    )

    private fun registerTerritory(
        territory: Country,
        block: TerritoryConfigBuilder.() -> Unit,
    ) {
        // Registering the same territory twice throws IllegalArgumentException instead of letting
        // the second block replace the first.
        require(!territoryBlocks.contains(territory)) {
            "Configuration for territory $territory has been defined more than once."
        }

        territoryBlocks[territory] = block
    }

    fun common(block: TerritoryConfigBuilder.() -> Unit) {
        require(commonBlock == null) { "Common configuration has already been defined. It can only be defined once." }
        commonBlock = block
    }

    // The common block runs before each territory's own block.
    internal fun buildConfigurations(): Map<Country, AppConfiguration> =
        territoryBlocks.mapValues { (territory, block) ->
            TerritoryConfigBuilder(territory).also {
                // Both blocks edit the same builder, and each section method starts from the
                // current value. So on any section both blocks touch, the territory block works on
                // the common block's result and can override it. With no common block, only the
                // territory block applies.
                commonBlock?.invoke(it)
                block(it)
            }.build()
        }

    private var commonBlock: (TerritoryConfigBuilder.() -> Unit)? = null
    /**
     * Only territories registered here get an entry in the result. A lookup for any other country
     * fails in getConfiguration.
     */
    private val territoryBlocks = mutableMapOf<Country, TerritoryConfigBuilder.() -> Unit>()
}
