package app.kraken

import app.market.Market

/**
 * The krakens (markets) the meter-reading validation tells apart; each is the market the
 * selection repository reports, so they compare equal to the selected kraken.
 */
object Kraken {
    val GreatBritain: Market = Market.GreatBritain
    val Germany: Market = Market.Germany
    val Italy: Market = Market.Italy
}
