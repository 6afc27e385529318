package app.kraken.charging

import L4.b_2

/**
 * Implements OeBackendChargePointsService with no overrides, so that interface has no abstract
 * members.
 */
class ApolloBackendChargePointsService(
    client: b_2
) : OeBackendChargePointsService {
    private val apolloClient: b_2 = client
}
