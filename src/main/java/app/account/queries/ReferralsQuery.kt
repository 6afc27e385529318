package app.account.queries

import app.banking.AccountFields
import app.banking.BooleanType
import app.banking.DateTimeScalar
import app.banking.IdType
import app.banking.PageInfo
import app.banking.QuerySchema
import app.banking.ReferralConnectionTypeConnectionSchema
import app.banking.ReferralConnectionTypeEdgeSchema
import app.banking.ReferralRewardType
import app.banking.ReferralTypeSchema
import app.banking.StringType

/**
 * Unlike the other account queries, the page size is not fixed: both cursor and limit are named
 * arguments rather than literals.
 */
object ReferralsQuerySelections {
    private val pageInfoFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("endCursor", StringType.type).c(),
            M4.t.a_2("hasNextPage", M4.v_2.b(BooleanType.type)).c()
        )

    private val referralNodeFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("id", M4.v_2.b(IdType.type)).c(),
            M4.t.a_2("schemeType", ReferralRewardType.type).c(),
            M4.t.a_2("referredUserName", StringType.type).c(),
            M4.t.a_2("referredUserJoinDate", DateTimeScalar.type).c(),
            M4.t.a_2("paymentStatus", StringType.type).c()
        )

    /**
     * Despite the name, this holds the node selection placed under each referral edge.
     */
    private val referralEdgesSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("node", ReferralTypeSchema.type).e(referralNodeFields).c()
        )

    /**
     * hasNextPage false means no further referrals; otherwise endCursor is what goes back in as
     * cursor for the next page.
     */
    private val referralConnectionFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("pageInfo", M4.v_2.b(PageInfo.type)).e(pageInfoFields).c(),
            M4.t.a_2("edges", M4.v_2.b(M4.v_2.a(ReferralConnectionTypeEdgeSchema.type))).e(referralEdgesSelections).c()
        )

    /**
     * Account "number" and "__typename" are read next to referrals.
     */
    private val referralsSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("referrals", ReferralConnectionTypeConnectionSchema.type)
                .b(
                    listOf(
                        M4.p_2.a_2(AccountFields.referralCursorArgument).b(M4.B_2("cursor")).a(),
                        M4.p_2.a_2(AccountFields.referralLimitArgument).b(M4.B_2("limit")).a()
                    )
                )
                .e(referralConnectionFields)
                .c(),
            M4.t.a_2("number", StringType.type).c(),
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c()
        )

    val accountSelections: List<M4.z_2> =
        listOf(
            M4.t.a_2("account", AccountFields.type)
                .b(listOf(M4.p_2.a_2(QuerySchema.accountNumberArgument).b(M4.B_2("accountNumber")).a()))
                .e(referralsSelections)
                .c()
        )
}
