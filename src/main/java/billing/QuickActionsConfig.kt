/*
 * Holds a mutable flag for whether opening payment settings is enabled.
 */
package billing

data class QuickActionsConfig(
    var openPaymentSettingsEnabled: Boolean,
)
