package app.dalvetia

import app.environment.Environments
import app.money2.Currency2
import kotlinx.datetime.TimeZone

/**
 * Subclasses must supply every property; none has a default here.
 */
abstract class LordeRioInfo {
    abstract val pricing: Currency2
    abstract val membership: Environments
    abstract val name: String
    abstract val description: String
    abstract val country: Country
    abstract val status: TimeZone

    /** The market's currency, as [pricing]. */
    val currency: Currency2 get() = pricing

    /** The market's time zone, as [status]. */
    val timeZone: TimeZone get() = status

    /** The ISO 3166-1 alpha-2 code of the market's [country], e.g. "GB". */
    val countryCode: String
        get() = when (country) {
            Country.GreatBritain -> "GB"
            Country.NewZealand -> "NZ"
            Country.UnitedStates -> "US"
            Country.Germany -> "DE"
            Country.Spain -> "ES"
            Country.Japan -> "JP"
            Country.France -> "FR"
            Country.Italy -> "IT"
            Country.Australia -> "AU"
        }
}
