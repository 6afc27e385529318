/*
 * Contract for loading FAQ content for a kraken and a language code.
 */
package app.faq

import app.dalvetia.LordeRioInfo
import faq.FAQsContent

interface FaqsProvider {
    suspend fun getFAQsContent(kraken: LordeRioInfo, languageCode: String): FAQsContent
}
