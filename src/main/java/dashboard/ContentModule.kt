package dashboard

import app.di6.AuthenticatedGraphQl
import app.di6.NonAuthenticatedStoryGraphQl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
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
@Module
@InstallIn(SingletonComponent::class)
object ContentModule {

    @Provides
    @Singleton
    fun provideClient(
        @AuthenticatedGraphQl client: ApolloClient,
    ): ReferralService = ApolloReferralService(client)

    /**
     * The news service and the notice-board API take the same client and path-provider types. They
     * can share one ApolloClient instance.
     */
    @Provides
    @Singleton
    fun provideStoryRepository(
        @NonAuthenticatedStoryGraphQl storyBlokClient: ApolloClient,
        storyblokSlugBuilder: ServicePathProvider,
    ): LatestNewsApiService = LatestNewsAPIServiceImpl(storyBlokClient, storyblokSlugBuilder)

    @Provides
    @Singleton
    fun provideRouteResolver(
        @NonAuthenticatedStoryGraphQl storyBlokClient: ApolloClient,
        storyblokSlugBuilder: ServicePathProvider,
    ): NoticeBoardApi = StoryblokNoticeBoardApi(storyBlokClient, storyblokSlugBuilder)
}
