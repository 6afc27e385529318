package heatpump.onboarding

sealed class OnboardingAccountState {
    /**
     * Rebuild must carry both identifiers, while Legacy carries none.
     */
    data class Rebuild(val accountNumber: String, val propertyId: String
    ) : OnboardingAccountState()

    data object Legacy : OnboardingAccountState()
}
