package app.account.queries

import app.banking.AccountCampaignTypeSchema
import app.banking.AccountInterfaceType
import app.banking.AccountUserType
import app.banking.DateScalar
import app.banking.StringType

/**
 * No account number is passed. Campaigns are read for every account under viewer, and each account
 * carries its number so results can be told apart.
 */
object CampaignsQuery {

    private val campaignSelections: List<M4.z_2> = listOf(
        M4.t.a_2("name", StringType.type).c(),
        M4.t.a_2("slug", StringType.type).c(),
        M4.t.a_2("expiryDate", DateScalar.type).c(),
    )

    private val accountSelections: List<M4.z_2> = listOf(
        M4.t.a_2("number", StringType.type).c(),
        M4.t.a_2("campaigns", M4.v_2.a(AccountCampaignTypeSchema.type)).e(campaignSelections).c(),
        M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
    )

    private val accountsSelections: List<M4.z_2> = listOf(
        M4.t.a_2("accounts", M4.v_2.a(AccountInterfaceType.type)).e(accountSelections).c(),
    )

    private val viewerSelections: List<M4.z_2> = listOf(
        M4.t.a_2("viewer", AccountUserType.type).e(accountsSelections).c()
    )

    val selections: List<M4.z_2> get() = viewerSelections
}
