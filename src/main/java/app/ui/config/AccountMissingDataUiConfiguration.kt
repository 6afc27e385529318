package app.ui.config

/**
 * The configuration the options DSL builds is the usage one: the same flags and missing-data link
 * in the same order.
 */
typealias AccountMissingDataUiConfiguration = UsageUiConfiguration
