/*
 * Pairs a KrakenMeterIdentifier with an icp string as a serializable data class.
 */
package app.meter2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.domain.model.meter.MeterIdentifier.NewZealand")
data class NewZealandMeterIdentifier(
    val krakenId: KrakenMeterIdentifier,
    val icp: String
) {
    /**
     * Prints a shortened NewZealand(...) form instead of the class name.
     */
    override fun toString(): String = "NewZealand(krakenId=$krakenId, icp=$icp)"
}
