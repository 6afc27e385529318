package dashboard

import L4.b_2
import latestnews.service.LatestNewsAPIServiceImpl
import app.news.LatestNewsApiService
import app.noticeboard2.NoticeBoardApi
import app.noticeboard2.StoryblokNoticeBoardApi
import referral.ApolloReferralService
import referral.ReferralService
import app.urls.ServicePathProvider

/**
 * Each call creates a new service instance around the b_2 it is given.
 */
object ContentModule {

    fun provideClient(
        client: b_2,
    ): ReferralService = ApolloReferralService(client)

    /**
     * The news service and the notice-board API take the same client and path-provider types. They
     * can share one b_2 instance.
     */
    fun provideStoryRepository(
        storyBlokClient: b_2,
        storyblokSlugBuilder: ServicePathProvider,
    ): LatestNewsApiService = LatestNewsAPIServiceImpl(storyBlokClient, storyblokSlugBuilder)

    fun provideRouteResolver(
        storyBlokClient: b_2,
        storyblokSlugBuilder: ServicePathProvider,
    ): NoticeBoardApi = StoryblokNoticeBoardApi(storyBlokClient, storyblokSlugBuilder)
}
