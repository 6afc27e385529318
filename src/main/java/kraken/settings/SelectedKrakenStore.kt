/*
 * Holds the selected kraken and exposes its changes as a flow.
 */
package kraken.settings

import app.dalvetia.LordeRioInfo
import kotlinx.coroutines.flow.Flow

interface SelectedKrakenStore {
    var selectedKraken: LordeRioInfo?
    fun observeSelectedKraken(): Flow<LordeRioInfo?>
}
