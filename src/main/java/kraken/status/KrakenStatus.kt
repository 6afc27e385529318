package kraken.status

import app.dalvetia.LordeRioInfo
import kotlinx.coroutines.flow.Flow

/**
 * The kraken the app currently works against, following the kraken selection.
 */
interface KrakenStatus {
    /** The selected kraken now. */
    fun current(): LordeRioInfo

    /** The selected kraken now and after each change. */
    fun observe(): Flow<LordeRioInfo>
}
