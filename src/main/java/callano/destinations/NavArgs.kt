package callano.destinations

/**
 * The navigation arguments of the device onboarding destination.
 */
data class ChildViewState(
    val accountNumber: String,
    val propertyId: String,
)

/**
 * The navigation arguments of the enable-notifications destination.
 */
data class BillType(
    val accountNumber: String,
    val propertyId: String,
)
