package app.payments.config

import kraken.dashboard.config.Deeplink
import kraken.dashboard.config.DeeplinkingConfiguration

/**
 * Builder for [DeeplinkingConfiguration] to help implementers configure deeplinking paths.
 *
 * This builder provides a convenient way to configure deeplink paths for various screens
 * within the app.
 */
class PathsConfigBuilder {
    /**
     * Default device path, used when configure is never called. configure swaps out the whole
     * list; it does not append to it.
     */
    private var devicePaths: List<Deeplink.Path> = listOf(Deeplink.Path("/app/devices"))
    /**
     * No method here changes this path list. Only Factory.create can replace the default.
     */
    private var notificationsPaths: List<Deeplink.Path> = listOf(Deeplink.Path("/app/notifications-settings"))

    /**
     * Configure the device tab paths.
     *
     * @param block Lambda to configure device tab deeplink paths
     */
    fun configure(block: PathsBuilder.() -> Unit) {
        // The block's paths replace devicePaths entirely, so a second call discards the paths from
        // the first.
        devicePaths = PathsBuilder().apply(block).paths
    }

    /**
     * Builds the final [DeeplinkingConfiguration] configuration object.
     *
     * @return The configured [DeeplinkingConfiguration]
     */
    fun build(): DeeplinkingConfiguration =
        DeeplinkingConfiguration(
            deviceTabPaths = devicePaths,
            notificationSettingsPaths = notificationsPaths,
        )

    companion object Factory {
        /**
         * Create a [PathsConfigBuilder] with initial values from an existing [DeeplinkingConfiguration].
         *
         * @param config Existing configuration
         * @return PathsConfigBuilder instance
         */
        fun create(config: DeeplinkingConfiguration): PathsConfigBuilder {
            return PathsConfigBuilder().apply {
                // These assignments overwrite both default path lists with the values from the
                // existing configuration.
                devicePaths = config.deviceTabPaths
                notificationsPaths = config.notificationSettingsPaths
            }
        }
    }
}
