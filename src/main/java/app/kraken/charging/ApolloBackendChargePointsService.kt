/*
 * Implements OeBackendChargePointsService, keeping the supplied ApolloClient in a private field.
 */
package app.kraken.charging

import com.apollographql.apollo.ApolloClient


class ApolloBackendChargePointsService(
    client: ApolloClient
) : OeBackendChargePointsService {
    private val apolloClient: ApolloClient = client
}
