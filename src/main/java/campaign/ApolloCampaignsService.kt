package campaign

import L4.b_2
import S4.e
import S4.j_2
import S4.y
import app.account.models.GetCampaignsQuery
import app.logging.AppLogger
import apollo.errors.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ApolloCampaignsService(
  private val client: b_2,
  private val logger: AppLogger,
) : CampaignsService {

  override suspend fun fetchCampaigns() {
    val query = GetCampaignsQuery()
    val data = client.n0(query).e(j_2.NetworkOnly).await()

    // A null viewer is only logged, not thrown, so callers see no failure.
    if (data.viewer == null) {
      logger.logError(Exception("viewer for GetCampaignsQuery is null."))
    }
  }

  override fun campaigns(): Flow<List<AccountCampaign>> {
    // Each emitted response's data is asserted non-null; a null value throws inside the flow.
    return client.n0(GetCampaignsQuery())
      .e(j_2.CacheOnly)
      .y()
      .map { CampaignMapper.toCampaigns(it.a()!!) }
  }
}
