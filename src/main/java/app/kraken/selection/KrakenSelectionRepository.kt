package app.kraken.selection

import app.dalvetia.LordeRioInfo
import kotlinx.coroutines.flow.Flow

/**
 * Holds which kraken the app works against and exposes changes to it.
 */
interface KrakenSelectionRepository {
    fun getSelectedKraken(): LordeRioInfo

    fun setSelectedKraken(kraken: LordeRioInfo)

    fun observeSelectedKraken(): Flow<LordeRioInfo>
}
