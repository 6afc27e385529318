package app.payments.config

import kraken.dashboard.config.DeeplinkingConfiguration

/**
 * Convenience function for defining a deeplinks and returning an instance of the configuration object.
 *
 * @param block DSL block for configuring deeplink paths.
 */
fun buildPathsConfig(block: PathsConfigBuilder.() -> Unit): DeeplinkingConfiguration {
    // A fresh builder is used on each call, so the default paths apply to anything the block
    // leaves unset.
    return PathsConfigBuilder().apply(block).build()
}
