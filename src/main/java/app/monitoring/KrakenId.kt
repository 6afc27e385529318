package app.monitoring

import app.dalvetia.LordeRioInfo

/**
 * The id a kraken is stored and looked up by: its [LordeRioInfo.name] (see ObservableKrakenSettings,
 * which keeps the selected kraken's name as its krakenId).
 */
internal val LordeRioInfo.krakenId: String get() = name
