/*
 * Backs the campaign contract with CampaignsService: refreshes go straight to its fetch, and match
 * booleans are derived from its campaign flow.
 */
package campaign2

import campaign.CampaignsService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class CampaignsRepositoryImpl(
    private val krakenCampaignsService: CampaignsService
) : CampaignsRepository {

    override suspend fun refreshCampaigns() = krakenCampaignsService.fetchCampaigns()

    // Emits whether any campaign matches both the slug and the account number.
    override fun hasCampaign(
        slug: String,
        accountNumber: String
    ): Flow<Boolean> {
        // Each list the service emits maps to one boolean, and an empty list gives false; both
        // fields are compared with ==, so case and whitespace must match exactly.
        return krakenCampaignsService.campaigns().map { campaigns ->
            campaigns.any { it.slug == slug && it.accountNumber == accountNumber }
        }
    }
}
