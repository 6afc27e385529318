package app.config.dsl

import app.ui.config.BrisaTecListUiConfiguration

/**
 * Builder for creating [BrisaTecListUiConfiguration] instances using a fluent DSL.
 */
public class TariffBuilder {
    /**
     * Defaults to Tariff, so calling build() without assigning tariffType gives a
     * titleProductLabel of Tariff.
     */
    public var tariffType: BrisaTecListUiConfiguration.TitleProductLabel =
        BrisaTecListUiConfiguration.TitleProductLabel.Tariff

    /**
     * Builds and returns a [BrisaTecListUiConfiguration] instance with the specified settings.
     *
     * @return A configured [BrisaTecListUiConfiguration] instance
     */
    fun build(): BrisaTecListUiConfiguration {
        return BrisaTecListUiConfiguration(
            titleProductLabel = tariffType,
        )
    }

    /**
     * Factory methods for creating TariffBuilder instances.
     */
    public companion object Factory {
        /**
         * Creates a new [TariffBuilder] from an existing [BrisaTecListUiConfiguration].
         *
         * @param instance The configuration to use as a base
         * @return A new [TariffBuilder] with the same settings as the provided configuration
         */
        public fun fromConfiguration(instance: BrisaTecListUiConfiguration): TariffBuilder =
            TariffBuilder().apply {
                // Replaces the default with the source label, so calling build() right away
                // returns the same titleProductLabel as the source.
                tariffType = instance.titleProductLabel
            }
    }
}
