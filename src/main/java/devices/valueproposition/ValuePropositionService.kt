/*
 * Contract for footer value-proposition content chosen by a LordeRioInfo and language code: one
 * suspend call refreshes it, and the other returns a Flow of its current value, which may be null.
 */
package devices.valueproposition

import app.dalvetia.LordeRioInfo
import kotlinx.coroutines.flow.Flow
import devices2.DevicesFooterValueProposition

interface ValuePropositionService {
    suspend fun refreshContent(
        kraken: LordeRioInfo,
        languageCode: String,
    )

    fun observeContent(
        kraken: LordeRioInfo,
        languageCode: String,
    ): Flow<DevicesFooterValueProposition?>
}
