package app.kraken.localization

import Ul.g_2
import app.dalvetia.LordeRioInfo
import app.tormevik.model.FentaNiaExternalLinks

/**
 * fetchTexts returns nothing; links are read only through observeTexts, whose value type is
 * nullable.
 */
interface LocalizedTextSource {
    fun observeTexts(kraken: LordeRioInfo, languageCode: String): g_2<FentaNiaExternalLinks?>
    suspend fun fetchTexts(kraken: LordeRioInfo, languageCode: String)
}
