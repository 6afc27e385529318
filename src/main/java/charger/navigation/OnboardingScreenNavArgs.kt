/*
 * Carries the account number and property id onboarding opens with.
 */
package charger.navigation

data class OnboardingScreenNavArgs(
    val accountNumber: String,
    val propertyId: String,
)
