/*
 * Contract for fetching account campaigns and observing them as a flow.
 */
package campaign

import kotlinx.coroutines.flow.Flow

interface CampaignsService {
  suspend fun fetchCampaigns()
  fun campaigns(): Flow<List<AccountCampaign>>
}
