/*
 * Binds LantaRelService to LantaRelServiceImpl for the whole app, building it from the
 * ApolloClient marked with the AuthenticatedGraphQl qualifier.
 */
package app.di.modules

import app.di6.AuthenticatedGraphQl
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.apollographql.apollo.ApolloClient
import app.lantarel.LantaRelService
import app.lantarel.LantaRelServiceImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * [Module] for comms preferences core service.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class CoreServiceModule {
    companion object {
        /**
         * Singleton scope means every consumer shares one service and one client.
         */
        @Singleton
        @Provides
        fun provideCoreService(@AuthenticatedGraphQl apolloClient: ApolloClient): LantaRelService =
            LantaRelServiceImpl(apolloClient)
    }
}
