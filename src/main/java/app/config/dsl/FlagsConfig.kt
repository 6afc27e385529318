/*
 * Runs the block on a new FlagsBuilder2 and returns the built configuration.
 */
package app.config.dsl

import app.ui.config.AccountUpdateInformationUiConfiguration

fun buildFlags(block: FlagsBuilder2.() -> Unit): AccountUpdateInformationUiConfiguration =
    FlagsBuilder2().apply(block).build()
