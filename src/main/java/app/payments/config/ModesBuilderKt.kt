/*
 * Runs the block on a fresh ModesBuilder, which starts with no kinds and Unsupported, then builds
 * the configuration.
 */
package app.payments.config

fun buildModes(block: ModesBuilder.() -> Unit) = ModesBuilder().apply(block).build()
