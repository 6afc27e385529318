/*
 * Runs the block on a fresh MeterBuilder, whose fields start as null, then returns the built
 * configuration.
 */
package app.payments.config

fun buildMeter(block: MeterBuilder.() -> Unit) = MeterBuilder().apply(block).build()
