package app.payments.config

import dashboard.config.BillingConfiguration

/**
 * Convenience function for defining a [BillingConfiguration] and returning an instance of the configuration
 * object.
 *
 * @param block DSL block for configuring billing settings.
 */
fun buildPaymentConfig(block: PaymentConfigBuilder.() -> Unit): BillingConfiguration {
    // A new builder per call, so billing fields the block leaves unset take the defaults above.
    return PaymentConfigBuilder().apply(block).build()
}
