/*
 * Runs the block on a fresh VariantBuilder, which starts at Home, then builds the configuration.
 */
package app.payments.config

fun buildVariant(block: VariantBuilder.() -> Unit) = VariantBuilder().apply(block).build()
