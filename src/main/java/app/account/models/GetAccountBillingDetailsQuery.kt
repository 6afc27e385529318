package app.account.models

import app.account.queries.GetAccountBillingDetailsSelections
import app.banking.QuerySchema
import app.graphql.adapter.AccountFieldAdapter2
import app.graphql.adapter.AccountNumberInputWriter
import M4.C_2
import M4.Z_2
import M4.a_2
import M4.b_2
import M4.t
import Q4.g_2

/**
 * As a data class, its equality and hashing follow accountNumber alone.
 */
data class GetAccountBillingDetailsQuery(val accountNumber: String) : Z_2<GetAccountBillingDetailsQuery.Data> {
    companion object Document {
        /**
         * accountNumber is declared String! and must be supplied. Every billing field in Account
         * may be null, and only __typename is guaranteed.
         */
        fun document() = "query getAccountBillingDetails(\$accountNumber: String!) { account(accountNumber: \$accountNumber) { billingName billingAddressPostcode billingAddressLine1 billingAddressLine2 billingAddressLine3 billingAddressLine4 billingAddressLine5 number __typename } }"
    }
    /**
     * This must match the operation name in document().
     */
    override fun f(): String = "getAccountBillingDetails"
    override fun b(): String = "82d00d25d06e59d06754b51b6da9663c5faecce7be3c0cda0dffa2fce6c50de7"
    override fun c(): String = Document.document()
    override fun a(): a_2<Data> = b_2.d(AccountFieldAdapter2)

    override fun e(): t = t.a_2("data", QuerySchema.queryType)
        .e(GetAccountBillingDetailsSelections.__root).c()

    override fun d(
        writer: g_2,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean
    ) = AccountNumberInputWriter.toJson(writer, this, customScalarAdapters, withDefaultValues)

//    main data class
    data class Data(val account: Account?) : Z_2.a_2
    //    class representing account fields of main data class
    data class Account(
        val billingName: String?,
        val billingAddressPostcode: String?,
        val billingAddressLine1: String?,
        val billingAddressLine2: String?,
        val billingAddressLine3: String?,
        val billingAddressLine4: String?,
        val billingAddressLine5: String?,
        val number: String?,
        val __typename: String
    )
}
