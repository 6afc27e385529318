package app.region

import app.dalvetia.LordeRioInfo
import app.kraken.selection.KrakenSelectionRepository

/** The selected market (region) under the name the schedule screens use. */
typealias RegionRepository = KrakenSelectionRepository

/** The selected region, as [KrakenSelectionRepository.getSelectedKraken] gives it. */
val KrakenSelectionRepository.selectedRegion: LordeRioInfo get() = getSelectedKraken()
