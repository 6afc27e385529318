package app.faq

import L4.b_2
import S4.e
import S4.j_2
import apollo.errors.await
import app.content.GetFaqsContentQuery
import app.dalvetia.LordeRioInfo
import app.urls.ServicePathProvider
import faq.FAQsContent

class StoryblokFAQsAPIService(
    private val storyBlokClient: b_2,
    private val storyBlokSlugBuilder: ServicePathProvider
) : FaqsProvider {

    /**
     * Requests with j_2.NetworkOnly; errors from mapping missing fields reach the caller.
     */
    override suspend fun getFAQsContent(kraken: LordeRioInfo, languageCode: String): FAQsContent =
        storyBlokClient
            .n0(GetFaqsContentQuery(slug = buildFaqsUrl(kraken, languageCode)))
            .e(j_2.NetworkOnly)
            .await()
            .run {
                map()
            }

    /**
     * The slug is the service path for the fan club and language with "/faqs" appended.
     */
    internal fun buildFaqsUrl(kraken: LordeRioInfo, languageCode: String?): String {
        return storyBlokSlugBuilder.buildServicePath(
            kraken,
            languageCode = languageCode
        ) + "/faqs"
    }
}
