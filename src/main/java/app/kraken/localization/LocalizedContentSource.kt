/*
 * Pairs a flow of nullable FentaNiaChargeHistoryPromo, keyed by kraken and language code, with a
 * suspend fetch that returns no value.
 */
package app.kraken.localization

import kotlinx.coroutines.flow.Flow
import app.dalvetia.LordeRioInfo
import app.tormevik.model.FentaNiaChargeHistoryPromo

interface LocalizedContentSource {
    fun observeContent(kraken: LordeRioInfo, languageCode: String): Flow<FentaNiaChargeHistoryPromo?>
    suspend fun fetchContent(kraken: LordeRioInfo, languageCode: String)
}
