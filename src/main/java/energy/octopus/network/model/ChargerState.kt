/*
 * Plain data implementation of Charger, carrying nullable manufacturer, model and power values.
 */
package energy.octopus.network.model

data class ChargerState(
    override val manufacturer: String?,
    override val model: String?,
    override val power: Double?,
) : Charger
