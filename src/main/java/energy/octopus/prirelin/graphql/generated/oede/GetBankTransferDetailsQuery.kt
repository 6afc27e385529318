/*
 * Defines a GraphQL query that fetches bank transfer details and a payment reference tied to one
 * account and ledger. The two constructor strings become the variables written by
 * BankTransferVariablesAdapter, and only the nested paymentReference field uses them, not
 * bankTransferDetails itself. The reply is decoded by ADAPTER into Data, whose nested classes
 * mirror the selection set level by level.
 */
package energy.octopus.prirelin.graphql.generated.oede

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.BankTransferDataAdapter
import unnamed.BankTransferDetailsType
import unnamed.BankTransferVariablesAdapter
import unnamed.QueryType

data class GetBankTransferDetailsQuery(
    val accountNumber: String,
    val ledgerNumber: String,
) : Query<GetBankTransferDetailsQuery.Data> {

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun id(): String {
        return "84852abd66c91e9e3ef8d318dd66214c75c64a13dad97b0868794f84172b5b41"
    }

    override fun name(): String {
        return "GetBankTransferDetails"
    }

    override fun document(): String {
        return documentText()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        BankTransferVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        return ROOT_FIELD
    }

    companion object {
        private val ADAPTER: Adapter<Data> = BankTransferDataAdapter.obj()

        private val ROOT_FIELD: CompiledField =
            CompiledField.Builder("data", QueryType.type()).selections(BankTransferDetailsType.selections()).build()

        fun documentText(): String {
            // Both variables are declared String!, so null cannot be sent, and the non-null Kotlin
            // constructor parameters match this.
            return "query GetBankTransferDetails(\$accountNumber: String!, \$ledgerNumber: String!) { bankTransferDetails { __typename accountHolder iban bic bankName paymentReference(accountNumber: \$accountNumber, ledgerNumber: \$ledgerNumber) { __typename reference } } }"
        }
    }

    data class Data(
        val bankTransferDetails: BankTransferDetails?,
    ) : Query.Data

    data class BankTransferDetails(
        val __typename: String,
        val accountHolder: String?,
        val iban: String?,
        val bic: String?,
        val bankName: String?,
        val paymentReference: PaymentReference?,
    )

    /**
     * This is nullable on its parent, so a missing reference leaves paymentReference null while
     * the bank fields can still be present.
     */
    data class PaymentReference(
        val __typename: String,
        val reference: String?,
    )
}
