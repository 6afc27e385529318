/*
 * Defines the query that looks up one account by number and returns its billing name, postcode,
 * five address lines and number. Apollo writes accountNumber through AccountNumberInputWriter and
 * parses the reply with AccountFieldAdapter2 into Data and Account. Both are data classes with
 * generated value equality, and every Account field except __typename may be null.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.GetAccountBillingDetailsSelections
import app.banking.QuerySchema
import app.graphql.adapter.AccountFieldAdapter2
import app.graphql.adapter.AccountNumberInputWriter

/**
 * Because this is a data class, two queries are equal exactly when their accountNumber strings are
 * equal.
 */
data class GetAccountBillingDetailsQuery(val accountNumber: String) : Query<GetAccountBillingDetailsQuery.Data> {
    companion object Document {
        fun document() = "query getAccountBillingDetails(\$accountNumber: String!) { account(accountNumber: \$accountNumber) { billingName billingAddressPostcode billingAddressLine1 billingAddressLine2 billingAddressLine3 billingAddressLine4 billingAddressLine5 number __typename } }"
    }
    override fun name(): String = "getAccountBillingDetails"
    override fun id(): String = "82d00d25d06e59d06754b51b6da9663c5faecce7be3c0cda0dffa2fce6c50de7"
    override fun document(): String = Document.document()
    override fun adapter(): Adapter<Data> = AccountFieldAdapter2.obj()

    /**
     * Compiled selection rooted at data of the schema's query type; it mirrors the fields named in
     * document().
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QuerySchema.queryType)
        .selections(GetAccountBillingDetailsSelections.__root).build()

    /**
     * The document declares a single required variable, accountNumber, which the writer takes from
     * this instance.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = AccountNumberInputWriter.toJson(writer, this, customScalarAdapters, withDefaultValues)

//    main data class
    data class Data(val account: Account?) : Query.Data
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
