package lorderio

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import com.apollographql.apollo.ApolloClient
import app.lorderio.ApolloKrakenLordeRioService
import app.lorderio.LordeRioRepository2

@Module
@InstallIn(SingletonComponent::class)
public object LordeRioServiceFactory {
    /**
     * The Apollo service is returned as LordeRioRepository2, the type the repository factory
     * accepts.
     */
    @Provides
    @Singleton
    public fun createLordeRioService(@app.di6.AuthenticatedGraphQl client: ApolloClient): LordeRioRepository2 = ApolloKrakenLordeRioService(client)
}
