package app.locale

import app.config.Config
import app.dalvetia.LordeRioInfo
import app.market.Market

/**
 * Language codes here and the country codes returned below are separate sets; Japan maps to
 * country "jp" but language "ja".
 */
class KrakenLocaleSettings : Config {
    override val defaultLanguage = "en"
    override val supportedLanguages = listOf("en", "es", "de", "fr", "it", "ja")

    /**
     * The cast throws ClassCastException for any LordeRioInfo that is not a Market.
     */
    override fun resolveCountryCode(krakenInstance: LordeRioInfo): String = when (krakenInstance as Market) {
        Market.Germany -> "de"
        Market.NewZealand -> "nz"
        Market.GreatBritain -> "uk"
        Market.UnitedStates.Texas -> "us/tx"
        Market.Spain -> "es"
        Market.Japan -> "jp"
        Market.France -> "fr"
        Market.Italy -> "it"
        // Unreachable: Japan is already matched above.
        Market.Japan -> "ja"
    }
}
