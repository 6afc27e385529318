/*
 * Declares a territory row with a default body that shows the territory's display name with no
 * modifier; the companion's default instance only defers to that body.
 */
package app.login.screen

import androidx.compose.runtime.Composable
import app.dalvetia.Country

interface TerritorySelector {
    @Composable
    fun TerritorySelectorRow(territory: Country) {
        defaultTerritorySelectorRow(
            label = territoryDisplayName(territory),
            modifier = null
        )
    }

    companion object {
        /**
         * Overriding and calling super gives the same output as not overriding at all.
         */
        val default: TerritorySelector = object : TerritorySelector {
            @Composable
            override fun TerritorySelectorRow(territory: Country) {
                super.TerritorySelectorRow(territory)
            }
        }
    }
}
