/*
 * Runs the block on a new OptionsBuilder and returns its configuration.
 */
package app.config.dsl

import app.ui.config.AccountMissingDataUiConfiguration

fun buildOptions(block: OptionsBuilder.() -> Unit): AccountMissingDataUiConfiguration =
    OptionsBuilder().apply(block).build()
