/*
 * Holds the result of an eligibility check; only Eligible carries data: a property ID, a device ID
 * and fuel types.
 */
package onboarding

import utility.consumption.UtilityResource

internal sealed interface EligibilityState {
  data object Loading : EligibilityState
  data object Ineligible : EligibilityState
  data class Eligible(
    val propertyID: String,
    val chfDeviceID: String,
    val fuelTypes: List<UtilityResource>,
  ) : EligibilityState
}
