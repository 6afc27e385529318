/*
 * Holds the five mandatory onboarding arguments as non-null values, which argsFrom builds and
 * invoke reads.
 */
package navigation4

import onboarding.OHMSetupMode
import utility.consumption.UtilityResource

data class OBROVELOnboardingScreenDestinationNavArgs(
    val setupMode: OHMSetupMode,
    val accountNumber: String,
    val propertyId: String,
    val chfDeviceId: String,
    val fuelTypes: ArrayList<UtilityResource>,
)
