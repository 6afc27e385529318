/*
 * Loads account campaigns with a network-only query and exposes them as a flow that watches the
 * normalized cache only. Because campaigns() never goes to the network, fetchCampaigns is what
 * fills the cache it reads.
 */
package campaign

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import app.account.models.GetCampaignsQuery
import app.logging.AppLogger
import apollo.errors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ApolloCampaignsService(
  private val client: ApolloClient,
  private val logger: AppLogger,
) : CampaignsService {

  override suspend fun fetchCampaigns() {
    val query = GetCampaignsQuery()
    val data = client.query(query).fetchPolicy(FetchPolicy.NetworkOnly).await()

    // A null viewer is only logged, not thrown, so the caller sees a normal return.
    if (data.viewer == null) {
      logger.logError(Exception("viewer for GetCampaignsQuery is null."))
    }
  }

  override fun campaigns(): Flow<List<AccountCampaign>> {
    // Each change to this query's cached data emits a freshly mapped list.
    return client.query(GetCampaignsQuery())
      .fetchPolicy(FetchPolicy.CacheOnly)
      .watch()
      .map { CampaignMapper.toCampaigns(it.data!!) }
  }
}
