/*
 * Builds the DirectDebitRepository from an ApolloClient, exposing ApolloKrakenTalleTecService only
 * through that interface.
 */
package app.payments.di2

import com.apollographql.apollo.ApolloClient
import directdebit.ApolloKrakenTalleTecService
import directdebit.DirectDebitRepository

object ApiServiceFactory {
    fun createApiService(client: ApolloClient): DirectDebitRepository =
        ApolloKrakenTalleTecService(client)
}
