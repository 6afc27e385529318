/*
 * Defines an Apollo GraphQL query that fetches the payment instruction for an account and supply
 * type, plus the two classes its response parses into. Apollo writes the two variables through
 * AccountVariablesAdapter, sends the companion's document text, and decodes the reply with
 * PaymentInstructionByLedgerAdapter into PaymentInstructionByLedgerData, whose single field may be
 * null. The query and both result classes compare and hash by all of their fields.
 */
package app.energy.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.AccountVariablesAdapter
import app.graphql.adapter2.PaymentInstructionByLedgerAdapter
import app.graphql.selections.PaymentInstructionByLedgerSelections
import app.graphql.type.RootQueryType

/**
 * supplyType is a free String sent unchanged as $supplyType; nothing here restricts it to
 * particular values.
 */
class PaymentInstructionByLedgerQuery(
    val accountId: String,
    val supplyType: String,
) : Query<PaymentInstructionByLedgerQuery.PaymentInstructionByLedgerData> {

    override fun adapter(): Adapter<PaymentInstructionByLedgerData> =
        PaymentInstructionByLedgerAdapter.obj()

    /**
     * Constant operation identifier passed to Apollo with the document; this class neither
     * computes it nor checks it against document().
     */
    override fun id(): String =
        "4edb2085b245184e0902c90c251fb497bbe67aba346e8e5f211478038ba83b7b"

    override fun document(): String = PaymentInstructionByLedgerCompanion.document()

    /**
     * AccountVariablesAdapter writes accountId and supplyType. Their names must match $accountId
     * and $supplyType in the document.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        AccountVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", RootQueryType.type).selections(PaymentInstructionByLedgerSelections.root).build()

    override fun name(): String = "GetPaymentInstructionByLedger"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentInstructionByLedgerQuery) return false
        if (accountId != other.accountId) return false
        if (supplyType != other.supplyType) return false
        return true
    }

    /**
     * The hash is 31 * accountId.hashCode() + supplyType.hashCode(), so swapping the two strings
     * between fields usually changes the hash.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + supplyType.hashCode()
        return result
    }

    override fun toString(): String =
        "GetPaymentInstructionByLedgerQuery(accountId=$accountId, supplyType=$supplyType)"

    /**
     * A null paymentInstructionByLedger is carried through as null, and the hash is then 0.
     */
    class PaymentInstructionByLedgerData(
        val paymentInstructionByLedger: PaymentInstructionByLedger?,
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentInstructionByLedgerData) return false
            if (paymentInstructionByLedger != other.paymentInstructionByLedger) return false
            return true
        }

        override fun hashCode(): Int = paymentInstructionByLedger?.hashCode() ?: 0

        override fun toString(): String =
            "Data(paymentInstructionByLedger=$paymentInstructionByLedger)"
    }

    /**
     * id, accountHolder and sortCode are non-null. Only maskedAccountIdentifier may be absent, and
     * it counts as 0 in the hash when null.
     */
    class PaymentInstructionByLedger(
        val id: String,
        val accountHolder: String,
        val maskedAccountIdentifier: String?,
        val sortCode: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentInstructionByLedger) return false
            if (id != other.id) return false
            if (accountHolder != other.accountHolder) return false
            if (maskedAccountIdentifier != other.maskedAccountIdentifier) return false
            if (sortCode != other.sortCode) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + accountHolder.hashCode()
            result = 31 * result + (maskedAccountIdentifier?.hashCode() ?: 0)
            result = 31 * result + sortCode.hashCode()
            return result
        }

        override fun toString(): String =
            "PaymentInstructionByLedger(id=$id, accountHolder=$accountHolder, maskedAccountIdentifier=$maskedAccountIdentifier, sortCode=$sortCode)"
    }

    /**
     * The document binds the Kotlin-side $accountId variable to the server argument accountNumber,
     * so the name differs between the client and the schema.
     */
    companion object PaymentInstructionByLedgerCompanion {
        fun document(): String =
            "query GetPaymentInstructionByLedger(\$accountId: String!, \$supplyType: String!) { paymentInstructionByLedger(accountNumber: \$accountId, supplyType: \$supplyType) { id accountHolder maskedAccountIdentifier sortCode } }"
    }
}
