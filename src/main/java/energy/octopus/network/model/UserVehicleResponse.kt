/*
 * Holds a vehicle's id, VIN, brand, model and year, each nullable.
 */
package energy.octopus.network.model

data class UserVehicleResponse(
    val vehicleId: String?,
    val vin: String?,
    val brand: String?,
    val model: String?,
    val year: Int?,
)
