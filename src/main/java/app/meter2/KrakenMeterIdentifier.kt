/*
 * Meter identifier wrapping a private Kraken id string. Equality, hashing and text all derive from
 * that one id, and it serializes under a fixed serial name.
 */
package app.meter2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("mobile.kraken.domain.model.meter.KrakenMeterIdentifier")
class KrakenMeterIdentifier(
    private val krakenId: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KrakenMeterIdentifier) return false

        if (krakenId != other.krakenId) return false

        return true
    }

    override fun hashCode(): Int {
        return krakenId.hashCode()
    }

    override fun toString(): String {
        return "KrakenMeterIdentifier(krakenId=$krakenId)"
    }
}
