/*
 * UK smart meter that adds an installation date, an optional SmartDevice and a top-up readiness
 * flag to the fuel type and identifier. The dates are private but still take part in equality,
 * hashing and text, so meters differing only in a date are unequal.
 */
package app.meter2

import app.energy3.SmartDevice
import kotlinx.datetime.LocalDate
import utility.consumption.UtilityResource

class UnitedKingdomSmartMeter(
    val fuelType: UtilityResource,
    val identifier: UnitedKingdomMeterIdentifier,
    private val installationDate: LocalDate,
    val smartDevice: SmartDevice?,
    val isReadyForTopUp: Boolean,
    private val activeFrom: LocalDate?,
    private val activeTo: LocalDate?
) : Meter {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnitedKingdomSmartMeter) return false

        if (fuelType != other.fuelType) return false
        if (identifier != other.identifier) return false
        if (installationDate != other.installationDate) return false
        // Relies on SmartDevice's own equals, and two null devices count as equal.
        if (smartDevice != other.smartDevice) return false
        if (isReadyForTopUp != other.isReadyForTopUp) return false
        if (activeFrom != other.activeFrom) return false
        if (activeTo != other.activeTo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fuelType.hashCode()
        result = 31 * result + identifier.hashCode()
        result = 31 * result + installationDate.hashCode()
        result = 31 * result + (smartDevice?.hashCode() ?: 0)
        // Boolean hashes differ for true and false, so the readiness flag alone changes the hash.
        result = 31 * result + isReadyForTopUp.hashCode()
        result = 31 * result + (activeFrom?.hashCode() ?: 0)
        result = 31 * result + (activeTo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UnitedKingdom(fuelType=$fuelType, identifier=$identifier, installationDate=$installationDate, smartDevice=$smartDevice, isReadyForTopUp=$isReadyForTopUp, activeFrom=$activeFrom, activeTo=$activeTo)"
    }
}
