/*
 * Fetches bank transfer details (account holder, IBAN, BIC and bank name) together with a payment
 * reference computed from an account number and a ledger number. BankAccountVariablesAdapter
 * writes both strings as variables. In the document they are arguments only of the nested
 * paymentReference field, not of bankTransferDetails. PaymentDetailsAdapter reads the response
 * into Data, where every detail field and the reference may be null. Queries compare by both
 * strings, so changing either one makes a distinct operation.
 */
package app.energy.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.BankAccountVariablesAdapter
import app.graphql.adapter2.PaymentDetailsAdapter
import graphql.queries.BankTransferDetailsQuery
import app.graphql2.QueryOperation

class GetBankTransferDetailsQuery(
    val accountNumber: String,
    val ledgerNumber: String
) : Query<GetBankTransferDetailsQuery.Data> {
    override fun id(): String = "79900a5ca6aa26fb5b596f6b0a82663c9a3347c502c12249c7c5cfabce8959cf"

    override fun document(): String = DOCUMENT_DEFINITION

    override fun name(): String = "GetBankTransferDetails"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = BankAccountVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

    override fun adapter(): Adapter<Data> = PaymentDetailsAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryOperation.type)
        .selections(BankTransferDetailsQuery.selections)
        .build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetBankTransferDetailsQuery) return false

        // Both fields must match: equal account numbers with different ledger numbers give unequal
        // queries.
        if (accountNumber != other.accountNumber) return false
        if (ledgerNumber != other.ledgerNumber) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes as 31 * hash(accountNumber) + hash(ledgerNumber), using the same
        // two fields that equals compares.
        var result = accountNumber.hashCode()
        result = 31 * result + ledgerNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetBankTransferDetailsQuery(accountNumber=$accountNumber, ledgerNumber=$ledgerNumber)"
    }

    data class BankTransferDetails(
        val accountHolder: String?,
        val iban: String?,
        val bic: String?,
        val bankName: String?,
        val paymentReference: PaymentReference?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BankTransferDetails) return false

            if (accountHolder != other.accountHolder) return false
            if (iban != other.iban) return false
            if (bic != other.bic) return false
            if (bankName != other.bankName) return false
            if (paymentReference != other.paymentReference) return false

            return true
        }

        override fun hashCode(): Int {
            // accountHolder is nullable, and Kotlin's hashCode on a nullable receiver returns 0
            // for null, so this line treats null the same way as the safe-call lines below.
            var result = accountHolder.hashCode()
            result = 31 * result + (iban?.hashCode() ?: 0)
            result = 31 * result + (bic?.hashCode() ?: 0)
            result = 31 * result + (bankName?.hashCode() ?: 0)
            result = 31 * result + (paymentReference?.hashCode() ?: 0)
            return result
        }
    }

    data class Data(
        val bankTransferDetails: BankTransferDetails?
    ) : Query.Data

    /**
     * Wraps the single reference string returned by the parameterised paymentReference field.
     */
    data class PaymentReference(
        val reference: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentReference) return false

            return reference == other.reference
        }

        override fun hashCode(): Int {
            // The same nullable hashCode rule applies here: a null reference hashes to 0, so any
            // two PaymentReference(null) values are equal and share a hash.
            return reference.hashCode()
        }

        override fun toString(): String = "PaymentReference(reference=$reference)"
    }

    companion object Document {
        val DOCUMENT_DEFINITION: String
            get() = "query GetBankTransferDetails(\$accountNumber: String!, \$ledgerNumber: String!) { bankTransferDetails { accountHolder iban bic bankName paymentReference(accountNumber: \$accountNumber, ledgerNumber: \$ledgerNumber) { reference } } }"
    }
}
