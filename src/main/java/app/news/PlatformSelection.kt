package app.news

import app.dalvetia.LordeRioInfo
import app.platform.selection.PlatformSelectionRepository

/** The selected platform (kraken) the news is fetched for. */
internal fun PlatformSelectionRepository.getSelectedPlatform(): LordeRioInfo = getSelectedKraken()
