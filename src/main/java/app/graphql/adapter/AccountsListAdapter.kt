package app.graphql.adapter

import app.account.models.GetCampaignsQuery

object AccountsListAdapter : M4.a_2<GetCampaignsQuery.Viewer> {
    private val RESPONSE_NAMES = listOf("accounts")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): GetCampaignsQuery.Viewer {
        var accounts: List<GetCampaignsQuery.Account?>? = null
        while (reader.c3(RESPONSE_NAMES) == 0) {
            // A later "accounts" entry replaces an earlier one. This adapter chain must stay
            // identical to the one in a() so both directions agree.
            accounts = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(CampaignAccountAdapter)))).b(reader, customScalarAdapters)
        }
        return GetCampaignsQuery.Viewer(accounts = accounts)
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetCampaignsQuery.Viewer
    ) {
        writer.N("accounts")
        M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.c(CampaignAccountAdapter)))).a(writer, customScalarAdapters, value.accounts)
    }
}
