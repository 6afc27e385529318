/*
 * Picks one billing basis for ModesBuilder.configureMode; each method overwrites mode, so the last
 * call wins.
 */
package app.payments.config

import kraken.dashboard.config.BillingBasis

class ModeBuilder {
    var mode: BillingBasis = BillingBasis.Unsupported

    fun useStandardMode() {
        mode = BillingBasis.AccountBased
    }

    fun useAlternativeMode() {
        mode = BillingBasis.MeterBased
    }

    /**
     * Wraps the preferences built by the block in BillingBasis.Fixed.
     */
    fun configurePreferences(block: PreferencesBuilder.() -> Unit) {
        val preferences = PreferencesBuilder()
            .apply(block).build()

        mode = BillingBasis.Fixed(preferences)
    }
}
