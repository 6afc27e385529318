/*
 * Converts smart meter GraphQL query results into app values: an eligibility Boolean and an
 * installation interest model. A property is eligible only when none of its electricity meters has
 * type S1, none of its gas meters has mechanism S1, and it allows SMETS2 installation. Interest
 * combines the account's stored choice with whether any installation timeslot is offered.
 */
package smartmeter

import account.tariffcodes.GetSmartMeterInstallationEligibilityForPropertyQuery
import account.tariffcodes.GetSmartMeterInstallationInterestForPropertyQuery
import app.energy.control.PropertiesElectricityMeterMeterType
import app.energy.control.PropertiesGasMeterMechanism
import app.energy.control.SmartMeterInterestChoice
import smartmeter2.SmartMeterInstallationInterest
import smartmeter2.SmartMeterInterest

internal fun GetSmartMeterInstallationEligibilityForPropertyQuery.Data.isEligible(): Boolean {
  // A missing property throws IllegalStateException, so the caller fails rather than getting
  // false.
  val property = property ?: error("Property was null!")

  val electricityMeters = property.electricityMeterPoints
    .orEmpty()
    .flatMap { points ->
      points?.meters.orEmpty()
    }
  val hasSmartElectricity =
    electricityMeters.any { it?.meterType == PropertiesElectricityMeterMeterType.S1 }


  val gasMeters = property.gasMeterPoints.orEmpty()
    .flatMap { point ->
      point?.meters.orEmpty()
    }
  val hasSmartGas = gasMeters.any { it?.mechanism == PropertiesGasMeterMechanism.S1 }

  // For example, one S1 electricity meter makes the result false even when installation is
  // allowed, and a null isSmets2InstallationAllowed also counts as false.
  return !hasSmartElectricity &&
      !hasSmartGas &&
      property.isSmets2InstallationAllowed == true
}

internal fun GetSmartMeterInstallationInterestForPropertyQuery.Data.toInterest(): SmartMeterInstallationInterest {
  val account = account ?: error("Account was null!")
  val property = property ?: error("Property was null!")
  return SmartMeterInstallationInterest(
    smartMeterInterest = account.smets2Interest?.toInterestStatus(),
    hasInstallationTimeSlots = !property.availableSmets2InstallationTimeslots.isNullOrEmpty()
  )
}

internal fun SmartMeterInterestChoice.toInterestStatus(): SmartMeterInterest? = when (this) {
  SmartMeterInterestChoice.INTERESTED -> SmartMeterInterest.Interested
  SmartMeterInterestChoice.NOT_INTERESTED -> SmartMeterInterest.NotInterested
  SmartMeterInterestChoice.NOT_AT_THE_MOMENT -> SmartMeterInterest.NotNow
  else -> null
}
