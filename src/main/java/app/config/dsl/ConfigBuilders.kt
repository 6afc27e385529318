/*
 * Runs the block on a new TariffBuilder and returns the built configuration.
 */
package app.config.dsl

import app.ui.config.BrisaTecListUiConfiguration

fun buildConfig(block: TariffBuilder.() -> Unit): BrisaTecListUiConfiguration =
    TariffBuilder().apply(block).build()
