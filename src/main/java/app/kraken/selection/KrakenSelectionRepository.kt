package app.kraken.selection

import app.dalvetia.LordeRioInfo
import kotlinx.coroutines.flow.Flow

/**
 * Holds which kraken the app works against and exposes changes to it.
 */
interface KrakenSelectionRepository {
    fun getSelectedKraken(): LordeRioInfo

    /** The selected kraken, as [getSelectedKraken] gives it. */
    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("selectedKrakenValue")
    val selectedKraken: LordeRioInfo get() = getSelectedKraken()

    /** The selected kraken, as [getSelectedKraken] gives it. */
    fun getSelected(): LordeRioInfo = getSelectedKraken()

    fun setSelectedKraken(kraken: LordeRioInfo)

    fun observeSelectedKraken(): Flow<LordeRioInfo>
}
