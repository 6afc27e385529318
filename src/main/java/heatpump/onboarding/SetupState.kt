/*
 * Read-only identifiers of the property and account being set up.
 */
package heatpump.onboarding

interface SetupState {
    val propertyId: String
    val accountNumber: String
}
