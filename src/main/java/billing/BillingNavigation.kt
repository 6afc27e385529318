package billing

/**
 * Navigation targets for billing: the payment settings or the root.
 */
sealed class BillingNavigation {
    data object OpenPaymentSetting : BillingNavigation()
    data object Root : BillingNavigation()
}
