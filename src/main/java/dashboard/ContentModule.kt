package dashboard

import com.apollographql.apollo.ApolloClient
import latestnews.service.LatestNewsAPIServiceImpl
import app.news.LatestNewsApiService
import app.noticeboard2.NoticeBoardApi
import app.noticeboard2.StoryblokNoticeBoardAPIService as StoryblokNoticeBoardApi
import referral.ApolloKrakenReferralService as ApolloReferralService
import referral.ReferralService
import app.urls.ServicePathProvider

/**
 * Each call creates a new service instance around the ApolloClient it is given.
 */
object ContentModule {

    fun provideClient(
        client: ApolloClient,
    ): ReferralService = ApolloReferralService(client)

    /**
     * The news service and the notice-board API take the same client and path-provider types. They
     * can share one ApolloClient instance.
     */
    fun provideStoryRepository(
        storyBlokClient: ApolloClient,
        storyblokSlugBuilder: ServicePathProvider,
    ): LatestNewsApiService = LatestNewsAPIServiceImpl(storyBlokClient, storyblokSlugBuilder)

    fun provideRouteResolver(
        storyBlokClient: ApolloClient,
        storyblokSlugBuilder: ServicePathProvider,
    ): NoticeBoardApi = StoryblokNoticeBoardApi(storyBlokClient, storyblokSlugBuilder)
}
