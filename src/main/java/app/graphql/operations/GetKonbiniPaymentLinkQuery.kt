/*
 * Describes an Apollo query that looks up the latest Konbini payment link for an account number
 * and reads back only its URL. Its name, document text and identifier are companion constants.
 * Writing variables, parsing the response and the root selection set are handed to
 * AccountNumberVariablesAdapter, KonbiniPaymentLinkAdapter and KonbiniPaymentLinkQuery.
 */
package app.graphql.operations

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.adapters.AccountNumberVariablesAdapter
import app.adapters.KonbiniPaymentLinkAdapter
import app.graphql.schema.QueryType
import app.queries.KonbiniPaymentLinkQuery

data class GetKonbiniPaymentLinkQuery(
    val accountNumber: String
) : Query<GetKonbiniPaymentLinkQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Passes this query itself as the value, so the adapter reads accountNumber from it.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        AccountNumberVariablesAdapter.writeVariables(writer = writer, value = this, customScalarAdapters = customScalarAdapters, withDefaultValues = withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = KonbiniPaymentLinkAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.type).selections(selections = KonbiniPaymentLinkQuery.latestKonbiniLinkSelections).build()

    /**
     * Both the link and its url may be null, so callers must handle an account with no link as
     * well as a link without a URL.
     */
    data class Data(
        val latestKonbiniPaymentLink: GetKonbiniPaymentLinkLatestKonbiniPaymentLink?,
    ) : Query.Data

    data class GetKonbiniPaymentLinkLatestKonbiniPaymentLink(
        val url: String?,
    )

    companion object {
        const val OPERATION_NAME = "GetKonbiniPaymentLink"
        val OPERATION_DOCUMENT: String
            get() = "query GetKonbiniPaymentLink(\$accountNumber: String!) { latestKonbiniPaymentLink(accountNumber: \$accountNumber) { url } }"
        const val OPERATION_ID = "43b7a42d9fb3bb3c0b0ce05bc28393e884a14979f362a8870ecb6ef9028c498c"
    }
}
