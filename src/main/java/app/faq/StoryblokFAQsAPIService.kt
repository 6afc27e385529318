/*
 * Loads FAQ content over Apollo GraphQL: buildFaqsUrl forms the slug from the service path plus
 * "/faqs", the query runs, and the response data is mapped to FAQsContent.
 */
package app.faq

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import apollo.errors.await
import app.content.GetFAQsContentQuery as GetFaqsContentQuery
import app.dalvetia.LordeRioInfo
import app.urls.ServicePathProvider
import faq.FAQsContent

class StoryblokFAQsAPIService(
    private val storyBlokClient: ApolloClient,
    private val storyBlokSlugBuilder: ServicePathProvider
) : FaqsProvider {

    /**
     * Requests with FetchPolicy.NetworkOnly; errors from mapping missing fields reach the caller.
     */
    override suspend fun getFAQsContent(kraken: LordeRioInfo, languageCode: String): FAQsContent =
        storyBlokClient
            .query(GetFaqsContentQuery(slug = buildFaqsUrl(kraken, languageCode)))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .await()
            .run {
                // await yields the query Data, which run makes the receiver of the map extension.
                map()
            }

    /**
     * For a service path of "x/en" this returns "x/en/faqs"; a null languageCode is passed on
     * unchanged.
     */
    internal fun buildFaqsUrl(kraken: LordeRioInfo, languageCode: String?): String {
        return storyBlokSlugBuilder.buildServicePath(
            kraken,
            languageCode = languageCode
        ) + "/faqs"
    }
}
