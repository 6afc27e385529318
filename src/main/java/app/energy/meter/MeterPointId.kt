/*
 * Wraps a meter point's identifier, serialized under a fixed serial name.
 */
package app.energy.meter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.meter.model.MeterPointId")
data class MeterPointId(
    val krakenId: String,
)
