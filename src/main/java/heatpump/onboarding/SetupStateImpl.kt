/*
 * Mutable setup holder; reading either field before assignment throws
 * UninitializedPropertyAccessException.
 */
package heatpump.onboarding

class SetupStateImpl : SetupState {
    override lateinit var propertyId: String
    override lateinit var accountNumber: String
}
