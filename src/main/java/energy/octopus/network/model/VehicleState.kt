/*
 * Implements Vehicle, adding a nullable battery size to manufacturer and model.
 */
package energy.octopus.network.model

data class VehicleState(
    override val manufacturer: String?,
    override val model: String?,
    val batterySize: Double?,
) : Vehicle
