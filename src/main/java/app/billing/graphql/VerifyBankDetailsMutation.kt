/*
 * Builds an Apollo mutation that sends one BankDetailsInput to two root fields. The first
 * validates the details and returns the bank name, BIC and available debit schemes. The second
 * requests the Direct Debit terms PDF link and its expiry. serializeVariables writes input through
 * DirectDebitVariablesAdapter, adapter parses the reply into VerifyBankDetailsData, and rootField
 * supplies the compiled selections from DirectDebitMutations. Equality and hashing depend only on
 * input, so two mutations with equal inputs count as the same operation.
 */
package app.billing.graphql

import app.directdebit.adapter.DirectDebitResponseAdapter
import app.directdebit.adapter.DirectDebitVariablesAdapter
import app.graphql.DirectDebitMutations
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import schema.BankDetailsInput
import schema.MutationSchema

/**
 * Validate bank details for Direct Debit.
 *
 * ```graphql
 * mutation VerifyBankDetails($input: BankDetailsInput!) {
 *     validateBankDetails(bankDetails: $input) {
 *         bankName
 *         bic
 *         availableDebitSchemes
 *     }
 *     getDirectDebitTermsAndConditionsPdf(bankDetails: $input) {
 *         url
 *         expiresAt
 *     }
 * }
 * ```
 */
class VerifyBankDetailsMutation(val input: BankDetailsInput) : Mutation<VerifyBankDetailsMutation.VerifyBankDetailsData> {
    override fun adapter(): Adapter<VerifyBankDetailsData> = DirectDebitResponseAdapter.obj()

    override fun id(): String = "41b476d4578bb22ebd461609da998acd8d68b7d39ecb40808d1fdffbfd86a3ee"

    override fun document(): String = queryText()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Passes this mutation rather than input alone, and forwards withDefaultValues unchanged.
        DirectDebitVariablesAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField =
        CompiledField
            .Builder("data", MutationSchema.mutationType)
            .selections(DirectDebitMutations.selections)
            .build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyBankDetailsMutation) return false

        // input is the only state, so comparing it decides equality, and hashCode hashes the same
        // value so equal mutations give equal hashes.
        if (input != other.input) return false

        return true
    }

    override fun name(): String = "VerifyBankDetails"

    override fun hashCode(): Int = input.hashCode()

    override fun toString(): String = "VerifyBankDetailsMutation(input=$input)"

    /**
     * Both fields are nullable, so either result can be absent while the other is present.
     */
    data class VerifyBankDetailsData(
        val validateBankDetails: ValidateBankDetails?,
        val getDirectDebitTermsAndConditionsPdf: DirectDebitTermsPdf?,
    ) : Mutation.Data {
        override fun toString(): String =
            "Data(validateBankDetails=$validateBankDetails, getDirectDebitTermsAndConditionsPdf=$getDirectDebitTermsAndConditionsPdf)"
    }

    data class ValidateBankDetails(
        val bankName: String?,
        val bic: String?,
        val availableDebitSchemes: List<String?>?,
    )

    data class DirectDebitTermsPdf(
        val url: String?,
        val expiresAt: String?,
    ) {
        /**
         * Labels itself with the response field name rather than the class name.
         */
        override fun toString(): String = "GetDirectDebitTermsAndConditionsPdf(url=$url, expiresAt=$expiresAt)"
    }

    companion object {
        fun queryText(): String =
            buildString {
                // The escaped dollar stops Kotlin from reading $input as a string template, so the
                // text keeps the literal variable name, which both fields then reuse.
                append("mutation VerifyBankDetails(\$input: BankDetailsInput!) ")
                append("{ validateBankDetails(bankDetails: \$input) { bankName bic availableDebitSchemes } ")
                append("getDirectDebitTermsAndConditionsPdf(bankDetails: \$input) { url expiresAt } }")
            }
    }
}
