package app.market

import app.dalvetia.Country
import app.dalvetia.LordeRioInfo
import app.environment.Environment
import app.environment.Environments
import app.money2.Currency2
import time.TimeZone

/**
 * The markets (krakens) the app serves. Each has its country code (as [description], which the locale lookup
 * matches), its country, currency, time zone and the domain
 * of its website; its backend environments are the ones the app was configured with at start
 * (see [MarketEnvironments]).
 */
sealed class Market(
    override val name: String,
    override val description: String,
    override val country: Country,
    override val pricing: Currency2,
    timeZoneId: String,
    /** The host of the market's website, which the app's web links point at. */
    val domain: String,
) : LordeRioInfo() {

    override val status: TimeZone = TimeZone.of(timeZoneId)

    override val membership: Environments get() = MarketEnvironments.of(this)

    data object GreatBritain : Market(
        "GreatBritain", "GB", Country.GreatBritain, Currency2.PoundSterling, "Europe/London", "supplier.example",
    )

    data object Germany : Market(
        "Germany", "DE", Country.Germany, Currency2.Euro, "Europe/Berlin", "de.supplier.example",
    )

    data object Spain : Market(
        "Spain", "ES", Country.Spain, Currency2.Euro, "Europe/Madrid", "es.supplier.example",
    )

    data object France : Market(
        "France", "FR", Country.France, Currency2.Euro, "Europe/Paris", "www.fr.supplier.example",
    )

    data object Italy : Market(
        "Italy", "IT", Country.Italy, Currency2.Euro, "Europe/Rome", "it.supplier.example",
    )

    data object Japan : Market(
        "Japan", "JP", Country.Japan, Currency2.JapaneseYen, "Asia/Tokyo", "jp.supplier.example",
    )

    data object NewZealand : Market(
        "NewZealand", "NZ", Country.NewZealand, Currency2.NewZealandDollar, "Pacific/Auckland", "nz.supplier.example",
    )

    /** The United States, served state by state. */
    sealed class UnitedStates(
        name: String,
        description: String,
        timeZoneId: String,
    ) : Market(name, description, Country.UnitedStates, Currency2.UnitedStatesDollar, timeZoneId, "us.supplier.example") {

        data object Texas : UnitedStates("Texas", "US", "America/Chicago")
    }

    companion object {
        /** Every market, in the order the market picker lists them. */
        val all: List<Market>
            get() = listOf(GreatBritain, UnitedStates.Texas, Germany, Spain, France, Italy, Japan, NewZealand)

        /** The website domain of [kraken], which must be one of the markets. */
        fun host(kraken: LordeRioInfo): String = (kraken as Market).domain

        fun domainFor(kraken: LordeRioInfo): String = host(kraken)

        fun domainOf(kraken: LordeRioInfo): String = host(kraken)

        fun forKraken(kraken: LordeRioInfo): String = host(kraken)
    }
}

/**
 * The backend environments of each market, registered once at start from the app's
 * configuration.
 */
object MarketEnvironments {
    private val environments = mutableMapOf<Market, Environments>()

    fun register(market: Market, marketEnvironments: Environments) {
        synchronized(environments) { environments[market] = marketEnvironments }
    }

    /** Throws when no environments were registered for [market] and the app's settings name no backend. */
    fun of(market: Market): Environments = synchronized(environments) {
        checkNotNull(environments[market] ?: configured(market)) { "No backend environments are configured for ${market.name}" }
    }

    /**
     * The backends the app's settings name: `app.server.url` (live) and `app.server.test.url` (test; else the live one),
     * with the organisation secret and the card processor's key of `app.org.secret` and `app.stripe.key`.
     */
    private fun configured(market: Market): Environments? {
        val live = System.getProperty("app.server.url") ?: return null
        fun environment(id: String, url: String) = Environment(
            id, "${market.name} $id", url, System.getProperty("app.org.secret", ""), System.getProperty("app.stripe.key", ""),
        )
        return Environments(test = environment("test", System.getProperty("app.server.test.url", live)), prod = environment("prod", live))
    }
}
