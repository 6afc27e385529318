package app.config.dsl

import app.ui.config.DashboardUiConfiguration

/**
 * Builds a [DashboardUiConfiguration] instance using a DSL style syntax.
 *
 * The builder block receives a [FlagsBuilder], allowing you to configure individual UI settings.
 *
 * Example usage:
 * ```
 * val config = buildFlags {
 *     enableFirstFlag()
 * }
 * ```
 *
 * @param block the DSL block that configures a `FlagsBuilder`.
 *
 * @return a fully‑populated [DashboardUiConfiguration] object.
 */
public inline fun buildFlags(block: FlagsBuilder.() -> Unit): DashboardUiConfiguration =
    FlagsBuilder().apply(block).build()
