/*
 * Describes a vehicle model with an integer id, a live-integration flag, the years it is available
 * from and to, and its supported providers, implementing Vehicle.
 */
package energy.octopus.network.model

data class IdentifiableVehicle(
    val id: Int,
    val isIntegrationLive: Boolean,
    override val manufacturer: String,
    override val model: String,
    val availableFromYear: Int,
    val availableToYear: Int,
    val supportedProviders: List<IntelligentOctopusProvider>,
) : Vehicle
