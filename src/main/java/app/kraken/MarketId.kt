package app.kraken

/**
 * The selected market (kraken) as the selection repository gives it; compared against the
 * [app.market.Market] objects.
 */
typealias MarketId = app.dalvetia.LordeRioInfo
