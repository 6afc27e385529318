package app.payments.di2

import L4.b_2
import directdebit.ApolloKrakenTalleTecService
import directdebit.DirectDebitRepository

object ApiServiceFactory {
    /**
     * Callers depend only on DirectDebitRepository, never on the concrete service type.
     */
    fun createApiService(client: b_2): DirectDebitRepository =
        ApolloKrakenTalleTecService(client)
}
