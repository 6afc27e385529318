/*
 * Describes where onboarding goes: LegacyDestination with no data, or RebuildDestination with the
 * same five values that OnboardingViewModel.Factory.create takes.
 */
package onboarding

import utility.consumption.UtilityResource

sealed class OnboardingDestination {
    data object LegacyDestination : OnboardingDestination()
    data class RebuildDestination(
        val setupMode: SetupMode,
        val accountNumber: String,
        val propertyId: String,
        val chfDeviceId: String,
        val fuelTypes: List<UtilityResource>,
    ) : OnboardingDestination()
}
