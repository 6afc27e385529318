/*
 * Smart meter for New Zealand, compared by value on its fuel type and identifier, and serializable
 * as a Meter under a fixed serial name.
 */
package app.meter2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utility.consumption.UtilityResource

@Serializable
@SerialName("mobile.kraken.domain.model.meter.Meter.Smart.NewZealand")
class NewZealandSmartMeter(
    val fuelType: UtilityResource,
    val identifier: NewZealandMeterIdentifier,
) : Meter {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewZealandSmartMeter) return false

        if (fuelType != other.fuelType) return false
        if (identifier != other.identifier) return false

        return true
    }

    /**
     * Combines both fields with the usual 31 multiplier, in the same fields equals compares, so
     * equal meters always hash equally.
     */
    override fun hashCode(): Int {
        var result = fuelType.hashCode()
        result = 31 * result + identifier.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewZealand(fuelType=$fuelType, identifier=${identifier})"
    }
}
