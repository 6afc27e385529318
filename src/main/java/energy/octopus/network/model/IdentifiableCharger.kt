/*
 * Holds a charger model with a string id and a live-integration flag, implementing Charger.
 */
package energy.octopus.network.model

data class IdentifiableCharger(
    val id: String,
    val isIntegrationLive: Boolean,
    override val manufacturer: String,
    override val model: String,
    override val power: Double,
) : Charger
