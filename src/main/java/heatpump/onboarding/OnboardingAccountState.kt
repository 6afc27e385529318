/*
 * Tells a rebuilt account, with its number and property id, apart from a legacy account.
 */
package heatpump.onboarding

sealed class OnboardingAccountState {
    data class RebuildAccount(val accountNumber: String, val propertyId: String
    ) : OnboardingAccountState()

    data object LegacyAccount : OnboardingAccountState()
}
