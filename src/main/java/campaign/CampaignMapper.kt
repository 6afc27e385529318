/*
 * Flattens each account's campaigns from the query data into one list, skipping null accounts and
 * null campaigns.
 */
package campaign

import app.account.models.GetCampaignsQuery

object CampaignMapper {
  fun toCampaigns(data: GetCampaignsQuery.Data): List<AccountCampaign> {
    return mapCampaigns(data)
  }

  private fun mapCampaigns(data: GetCampaignsQuery.Data): List<AccountCampaign> {
    // No viewer or no accounts gives an empty list.
    val accounts = data.viewer?.accounts ?: return emptyList()
    return ArrayList<AccountCampaign>().apply {
      accounts.filterNotNull().forEach { account ->
        val campaigns = account.campaigns?.filterNotNull()?.map {
          // A missing name or slug becomes an empty string; a null account number throws.
          AccountCampaign(
            accountNumber = account.number!!,
            name = it.name ?: "",
            slug = it.slug ?: "",
            expires = it.expiryDate
          )
        } ?: emptyList()

        addAll(campaigns)
      }
    }
  }
}
