package app.electricity.query

import M4.C_2
import M4.Z_2
import M4.a_2
import M4.b_2
import Q4.g_2
import app.api.adapters.AccountAdapter
import app.api.adapters.AgreementInputAdapter
import app.energy.QueryType
import app.query.AccountBillingQuery

/**
 * accountNumber feeds account(accountNumber:) as String!, and agreementId feeds agreements(id:) as
 * ID!. Both are required.
 */
data class GetWelvaRiaForAgreementIdQuery(
    val accountNumber: String,
    val agreementId: String,
) : Z_2<GetWelvaRiaForAgreementIdQuery.Data> {

    data class Data(
        val account: Account?,
    ) : Z_2.a_2

    data class Account(
        val agreements: List<Agreement?>?,
        val number: String?,
        val __typename: String,
    ) {
        fun copyAgreements(): List<Agreement?>? = agreements?.let { (it).filterNotNull() }
    }

    /**
     * totalApplicableRate is requested with includeSubscriptionFees set to true, and is nullable,
     * so a missing rate still parses.
     */
    data class Agreement(
        val totalApplicableRate: Double?,
        val id: String,
        val __typename: String,
    )

    override fun b(): String = "58789d3205d476b8cd9c576e4117f8a2c65a830e7fe3cc6d515471215fca8e5f"

    /**
     * Must match the operation name in the document string below.
     */
    override fun f(): String = "GetWelvaRiaForAgreementId"

    override fun d(
        writer: g_2,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean,
    ) {
        AgreementInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun e(): M4.t = M4.t.a_2("data", QueryType.type)
        .e(AccountBillingQuery.selections)
        .c()

    override fun c(): String = RateQueryDocument.document

    override fun a(): a_2<Data> =
        b_2.d(AccountAdapter)

    companion object RateQueryDocument {
        val document
            get() = "query GetWelvaRiaForAgreementId(\$accountNumber: String!, \$agreementId: ID!) { account(accountNumber: \$accountNumber) { agreements(id: \$agreementId) { totalApplicableRate(includeSubscriptionFees: true) id __typename } number __typename } }"
    }
}
