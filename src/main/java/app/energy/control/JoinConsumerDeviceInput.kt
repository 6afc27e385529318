/*
 * Input for joining a consumer device: both IDs and the device type are required, while fuelType
 * and installationCode default to Optional.Absent, which Apollo keeps distinct from an explicit
 * null.
 */
package app.energy.control

import com.apollographql.apollo.api.Optional

data class JoinConsumerDeviceInput(
    val fuelType: Optional<FuelType?> = Optional.Absent,
    val chfDeviceId: String,
    val consumerDeviceId: String,
    val installationCode: Optional<String?> = Optional.Absent,
    val consumerDeviceType: JoinConsumerDeviceChoicesEnum,
)
