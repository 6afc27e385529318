package app.config.dsl

import app.ui.config.PelriVelUiConfiguration

/**
 * Creates a new [PelriVelUiConfiguration] using the provided builder configuration block.
 *
 * This function provides a clean DSL for constructing [PelriVelUiConfiguration] objects by allowing callers to
 * specify configuration settings through the [EnergyBuilder] receiver.
 */
public inline fun buildEnergy(block: EnergyBuilder.() -> Unit): PelriVelUiConfiguration =
    EnergyBuilder().apply(block).build()
