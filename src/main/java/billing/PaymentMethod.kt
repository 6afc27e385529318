package billing

/**
 * The payment methods that have their own billing link (see toBillingLinkMap): the [AccountKey]
 * entries, under the name the billing summary uses.
 */
typealias PaymentMethod = AccountKey
