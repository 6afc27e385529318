/*
 * Runs the block on a fresh OptionsBuilder, with both flags false and no label, then builds the
 * configuration.
 */
package app.payments.config

fun buildOptions(block: OptionsBuilder.() -> Unit) = OptionsBuilder().apply(block).build()
