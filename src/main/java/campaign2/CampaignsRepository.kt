/*
 * Contract for refreshing campaigns and observing whether a slug-and-account pair matches one.
 */
package campaign2

import kotlinx.coroutines.flow.Flow

interface CampaignsRepository {
    suspend fun refreshCampaigns()
    fun hasCampaign(slug: String, accountNumber: String): Flow<Boolean>
}
