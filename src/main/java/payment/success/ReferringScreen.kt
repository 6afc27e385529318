/*
 * Identifies which payment flow led to the success screen.
 */
package payment.success

sealed class ReferringScreen {
    data object OneOff : ReferringScreen()
    data object TopUp : ReferringScreen()
}
