package lorderio

import com.apollographql.apollo.ApolloClient
import app.lorderio.ApolloKrakenLordeRioService
import app.lorderio.LordeRioRepository2

public object LordeRioServiceFactory {
    /**
     * The Apollo service is returned as LordeRioRepository2, the type the repository factory
     * accepts.
     */
    public fun createLordeRioService(client: ApolloClient): LordeRioRepository2 = ApolloKrakenLordeRioService(client)
}
