package heatpumpdestinations

/**
 * Arguments of the heat pump onboarding destination: the account and the property the heat pump
 * is set up for.
 */
data class OnboardingNavArgs(
    val accountNumber: String,
    val propertyId: String,
)
