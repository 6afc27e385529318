package selection

import app.dalvetia.LordeRioInfo

/** The repository of the selected kraken, under the name the market-dependent use cases use. */
typealias MarketSelectionRepository = app.kraken.selection.KrakenSelectionRepository

/** The selected market: the selected kraken, which is one of the app's markets. */
fun MarketSelectionRepository.getSelectedMarket(): LordeRioInfo = getSelectedKraken()
