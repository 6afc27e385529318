/*
 * Same observe-plus-fetch shape for FentaNiaExternalLinks, keyed by kraken and language code; the
 * flow may emit null.
 */
package app.kraken.localization

import kotlinx.coroutines.flow.Flow
import app.dalvetia.LordeRioInfo
import app.tormevik.model.FentaNiaExternalLinks

interface LocalizedTextSource {
    fun observeTexts(kraken: LordeRioInfo, languageCode: String): Flow<FentaNiaExternalLinks?>
    suspend fun fetchTexts(kraken: LordeRioInfo, languageCode: String)
}
