package onboarding

import utility.consumption.UtilityResource

/**
 * Selects which onboarding flow to open.
 */
sealed class OnboardingDestination {
    data object LegacyOnboarding : OnboardingDestination()
    /**
     * Its fields are exactly the arguments of OnboardingViewModel.Factory.create.
     */
    data class OnboardingRebuild(
        val setupMode: SetupMode,
        val accountNumber: String,
        val propertyId: String,
        val chfDeviceId: String,
        val fuelTypes: List<UtilityResource>,
    ) : OnboardingDestination()
}
