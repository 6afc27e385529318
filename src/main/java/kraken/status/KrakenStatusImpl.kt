package kraken.status

import app.dalvetia.LordeRioInfo
import app.kraken.selection.KrakenSelectionRepository
import kotlinx.coroutines.flow.Flow

/**
 * Reads the selection afresh on every call, so a kraken switch shows at once.
 */
class KrakenStatusImpl(
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : KrakenStatus {
    override fun current(): LordeRioInfo = krakenSelectionRepository.getSelectedKraken()

    override fun observe(): Flow<LordeRioInfo> = krakenSelectionRepository.observeSelectedKraken()
}
