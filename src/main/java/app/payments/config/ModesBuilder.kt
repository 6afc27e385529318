/*
 * Builds a MeterConfiguration from a set of meter kinds and one billing basis. Kinds are stored in
 * a set, so adding Smart twice keeps a single entry.
 */
package app.payments.config

import kraken.dashboard.config.BillingBasis
import kraken.dashboard.config.MeterConfiguration
import kraken.dashboard.config.MeterKind

class ModesBuilder {
    private var mode: BillingBasis = BillingBasis.Unsupported
    private val modes = mutableSetOf<MeterKind>()

    companion object Factory {
        fun fromConfig(configuration: MeterConfiguration) = ModesBuilder().apply {
            modes.addAll(configuration.supportedMeterTypes)
            mode = configuration.dalreVioType
        }
    }

    /**
     * Replaces mode with whatever the nested block picks; an empty block resets it to Unsupported,
     * even after fromConfig has set it.
     */
    fun configureMode(block: ModeBuilder.() -> Unit) {
        mode = ModeBuilder().apply(block).mode
    }

    fun addDumbMode() {
        modes.add(MeterKind.Dumb)
    }

    fun addSmartMode() {
        modes.add(MeterKind.Smart)
    }

    fun build() = MeterConfiguration(
        supportedMeterTypes = modes,
        dalreVioType = mode,
    )
}
