package billing

/**
 * The payment methods that have their own billing link (see toBillingLinkMap).
 */
enum class PaymentMethod {
    Konbini,
}
