package lorderio

import L4.b_2
import app.lorderio.ApolloKrakenLordeRioService
import app.lorderio.LordeRioRepository2

public object LordeRioServiceFactory {
    /**
     * The Apollo service is returned as LordeRioRepository2, the type the repository factory
     * accepts.
     */
    public fun createLordeRioService(client: b_2): LordeRioRepository2 = ApolloKrakenLordeRioService(client)
}
