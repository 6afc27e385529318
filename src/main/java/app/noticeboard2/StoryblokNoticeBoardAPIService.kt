/*
 * Reads notices through an Apollo client with a normalized cache: fetchNotice forces a network
 * query, while notice watches the same query from the cache only. Both build the query path with
 * buildNoticePath, so they address the same cache entries, and the watching flow emits a new
 * notice once a fetch stores its response.
 */
package app.noticeboard2

import apollo.errors.await
import app.content.GetNoticeQuery
import app.dalvetia.LordeRioInfo
import app.notice.Notice
import app.urls.ServicePathProvider
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class StoryblokNoticeBoardAPIService(
    private val storyBlokClient: ApolloClient,
    private val storyBlokSlugBuilder: ServicePathProvider,
) : NoticeBoardApi {
    // Network-only fetch; the parsed notice is not returned
    override suspend fun fetchNotice(
        kraken: LordeRioInfo,
        languageCode: String,
        source: String,
    ) {
        val response =
            storyBlokClient.query(GetNoticeQuery(buildNoticePath(kraken, languageCode, source)))
                .fetchPolicy(FetchPolicy.NetworkOnly).await()
        response.parseNotice()
    }

    override fun notice(
        kraken: LordeRioInfo,
        languageCode: String,
        source: String,
    ): Flow<Notice?> {
        // dataOrThrow makes a response without data throw, which ends the flow with that error.
        return storyBlokClient.query(GetNoticeQuery(buildNoticePath(kraken, languageCode, source)))
            .fetchPolicy(FetchPolicy.CacheOnly)
            .watch()
            .map { response -> response.dataOrThrow().parseNotice() }
    }

    /**
     * For source "home" the path is the service path for kraken and language, followed by
     * "/notice-board/home".
     */
    fun buildNoticePath(
        kraken: LordeRioInfo,
        languageCode: String?,
        source: String,
    ): String = "${storyBlokSlugBuilder.buildServicePath(kraken, languageCode)}/notice-board/$source"
}
