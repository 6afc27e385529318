package app.energy2

/**
 * input to start the onboarding process on a property
 */
data class StartFentaNiaOnboardingInput(
    val accountNumber: String,
    /** the id of the property to start onboarding */
    val propertyId: Int,
)
