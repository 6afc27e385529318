/*
 * Describes an Apollo query that fetches, by account number, an account's number, type name and up
 * to five payment instructions. The companion constants supply the operation's name, document text
 * and identifier. Adapters from app.adapters write the variables and read the response.
 * AccountPaymentQuery supplies the root field's selections. Responses map onto the nested Data,
 * account, connection, edge and node classes.
 */
package app.graphql.operations

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.adapters.AccountAdapter
import app.adapters.AccountNumberInputAdapter
import app.graphql.schema.QueryType
import app.queries.AccountPaymentQuery

data class GetAccountPaymentInstructionsQuery(
    val accountNumber: String
) : Query<GetAccountPaymentInstructionsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Passes this query itself as the value, so the adapter reads accountNumber from it.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        AccountNumberInputAdapter.writeVariables(writer = writer, value = this, customScalarAdapters = customScalarAdapters, withDefaultValues = withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = AccountAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryType.type).selections(selections = AccountPaymentQuery.accountSelections).build()

    data class Data(
        val account: GetAccountPaymentInstructionsAccount?,
    ) : Query.Data

    /**
     * paymentInstructions and number may be null, while __typename is always present; a null
     * paymentInstructions is not the same as an empty edges list.
     */
    data class GetAccountPaymentInstructionsAccount(
        val paymentInstructions: GetAccountPaymentInstructionsPaymentInstructions?,
        val number: String?,
        val __typename: String,
    )

    /**
     * Holds at most five edges, since the document requests paymentInstructions(first: 5); each
     * edge's node may still be null.
     */
    data class GetAccountPaymentInstructionsPaymentInstructions(
        val edges: List<GetAccountPaymentInstructionsEdge>,
    )

    data class GetAccountPaymentInstructionsEdge(
        val node: GetAccountPaymentInstructionsNode?,
    )

    data class GetAccountPaymentInstructionsNode(
        val status: String,
        val sortCode: String,
        val iban: String,
        val accountHolder: String,
        val cardExpiryYear: Int?,
        val cardExpiryMonth: Int?,
        val maskedAccountIdentifier: String?,
        val maskedIban: String?,
        val instructionType: String?,
    )

    companion object {
        const val OPERATION_NAME = "GetAccountPaymentInstructions"
        /**
         * Kept as a getter, so the string is produced on each access rather than being a
         * compile-time constant like the name and identifier.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetAccountPaymentInstructions(\$accountNumber: String!) { account(accountNumber: \$accountNumber) { paymentInstructions(first: 5) { edges { node { status sortCode iban accountHolder cardExpiryYear cardExpiryMonth maskedAccountIdentifier maskedIban instructionType } } } number __typename } }"
        const val OPERATION_ID = "185b503e5d5dfed59c746fd74bd478fc18751037a83b315701784bf9dd383dd7"
    }
}
