/*
 * Non-smart UK meter with an optional active date window. Equals, the hash and the text cover all
 * four private fields, so two meters with the same identifier but different dates are unequal.
 */
package app.meter2

import kotlinx.datetime.LocalDate
import utility.consumption.UtilityResource

class UnitedKingdomMeter(
    private val fuelType: UtilityResource,
    private val identifier: UnitedKingdomMeterIdentifier,
    private val activeFrom: LocalDate?,
    private val activeTo: LocalDate?
) : Meter {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnitedKingdomMeter) return false

        if (fuelType != other.fuelType) return false
        if (identifier != other.identifier) return false
        if (activeFrom != other.activeFrom) return false
        if (activeTo != other.activeTo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fuelType.hashCode()
        result = 31 * result + identifier.hashCode()
        // A null date contributes 0, which keeps the hash consistent with equals treating two
        // nulls as equal.
        result = 31 * result + (activeFrom?.hashCode() ?: 0)
        result = 31 * result + (activeTo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UnitedKingdom(fuelType=$fuelType, identifier=$identifier, activeFrom=$activeFrom, activeTo=$activeTo)"
    }
}
