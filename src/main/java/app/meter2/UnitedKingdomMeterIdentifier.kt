/*
 * Pairs a KrakenMeterIdentifier with serialNumber and mpxn strings as a serializable data class.
 */
package app.meter2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization writes this SerialName as the type name in polymorphic encoding, so
 * renaming it stops existing encoded data from decoding.
 */
@Serializable
@SerialName("mobile.kraken.domain.model.meter.MeterIdentifier.UnitedKingdom")
data class UnitedKingdomMeterIdentifier(
    val krakenId: KrakenMeterIdentifier,
    val serialNumber: String,
    val mpxn: String
) {
    override fun toString(): String =
        "UnitedKingdom(krakenId=$krakenId, serialNumber=$serialNumber, mpxn=$mpxn)"
}
