package app.config.dsl

import app.ui.config.BillingUiConfiguration

/**
 * Constructs a billing configuration using a builder lambda.
 *
 * The `block` callback receives a [ContactFormBuilder] that can be used to set various flags (e.g., whether
 * balance or transactions are visible). After applying the block, `build()` is invoked on the builder to produce the
 * final [BillingUiConfiguration] instance.
 *
 * Example usage:
 * ```
 * val config = buildContactForm {
 *     enableFirstFlag()
 *     enableSecondFlag()
 *     enableThirdFlag()
 * }
 * ```
 *
 * @param block the block that mutates a `ContactFormBuilder`.
 *
 * @return a fully‑configured [BillingUiConfiguration] instance.
 */
public inline fun buildContactForm(block: ContactFormBuilder.() -> Unit): BillingUiConfiguration =
    ContactFormBuilder().apply(block).build()
