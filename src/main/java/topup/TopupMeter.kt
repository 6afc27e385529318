/*
 * A serializable device id and fuel type. @SerialName sets the serial name that the serializer
 * uses for this type, so it does not depend on the class's package path.
 */
package topup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utility.consumption.UtilityResource

@Serializable
@SerialName("mobile.kraken.domain.model.topup.TopupMeter")
data class TopupMeter(
    val deviceId: String,
    val fuelType: UtilityResource,
)
