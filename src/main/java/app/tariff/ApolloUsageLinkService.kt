/*
 * Fetches the usage dashboard link over the network with an authenticated Apollo client and parses
 * the first account's usage dashboard URL into a Uri, giving null when any part of that path is
 * absent.
 */
package app.tariff

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import errors.await
import app.billing.graphql.UsageDashboardLinkQuery
import app.link.Uri
import app.logging.AppLogger

internal class ApolloUsageLinkService(
    private val authenticatedClient: ApolloClient,
    private val logger: AppLogger
) : UsageLinkService {

    // Takes the usage dashboard URL of the first account, if any.
    private fun extractDashboardLink(
        dashboardData: UsageDashboardLinkQuery.UsageDashboardData?
    ): Uri? = dashboardData
        ?.viewer
        ?.accounts
        ?.firstOrNull()
        ?.onAccountType
        ?.urls
        ?.usageDashboard
        ?.let { Uri.parse(it) }

    /**
     * NetworkOnly bypasses the normalized cache, so each call queries the server.
     */
    override suspend fun getDashboardLink() = when {
        else -> authenticatedClient.query(
            UsageDashboardLinkQuery(),
        ).fetchPolicy(FetchPolicy.NetworkOnly).await().also {
            // A missing viewer is logged but not thrown, and it still maps to null below.
            if (it.viewer == null) {
                logger.logError(Exception("viewer for GetUsageDashboardLinkQuery is null."))
            }
        }.let(::extractDashboardLink)
    }
}
