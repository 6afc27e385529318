/*
 * Wraps one BankDetailsInput as an Apollo mutation whose document passes that same input to two
 * root fields, validateBankDetails and getDirectDebitTermsAndConditionsPdf. The overrides only
 * hand back constants from the companion object: the document text, its name and id, the root
 * CompiledField and the response adapter. Variable writing is delegated to
 * VerifyBankDetailsVariablesSerializer together with this instance. Because the class is a data
 * class, two mutations built from equal inputs compare equal.
 */
package energy.octopus.prirelin.graphql.generated.oenz

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.BankDetailsInput
import unnamed.VerifyBankDetailsAdapter
import unnamed.VerifyBankDetailsDataType
import unnamed.VerifyBankDetailsFieldType
import unnamed.VerifyBankDetailsVariablesSerializer

data class VerifyBankDetailsMutation(
    val input: BankDetailsInput
) : Mutation<VerifyBankDetailsMutation.Data> {
    override fun rootField(): CompiledField {
        return ROOT_FIELD
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passes this whole mutation rather than input alone, and forwards withDefaultValues
        // unchanged.
        VerifyBankDetailsVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun document(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): String {
        return OPERATION_NAME
    }

    override fun id(): String {
        return OPERATION_ID
    }

    override fun adapter(): Adapter<Data> {
        return ADAPTER
    }
    
    /**
     * Mirrors the document's two root selections, each declared nullable, so one of them can be
     * null while the other is present.
     */
    data class Data(
        val validateBankDetails: ValidateBankDetails?,
        val getDirectDebitTermsAndConditionsPdf: GetDirectDebitTermsAndConditionsPdf?
    ) : Mutation.Data {
    }
    
    data class ValidateBankDetails(
        val __typename: String,
        val bankName: String?,
        val bic: String?,
        val availableDebitSchemes: List<String>?
    ) {
    }
    
    data class GetDirectDebitTermsAndConditionsPdf(
        val __typename: String,
        val url: String?,
        val expiresAt: String?
    ) {
    }
    
    companion object {
        val OPERATION_ID: String = "aff9e84ab778bcc20ce3f42b8fbe5bfcdc4c056cd40f88ebfd9e55fafd4758ad"

        /**
         * Each ${'$'} template yields a literal dollar sign, so the text reads mutation
         * VerifyBankDetails($input: BankDetailsInput!) and both root fields receive that one
         * variable.
         */
        val QUERY_DOCUMENT: String = "mutation VerifyBankDetails(${'$'}input: BankDetailsInput!) { validateBankDetails(bankDetails: ${'$'}input) { __typename bankName bic availableDebitSchemes } getDirectDebitTermsAndConditionsPdf(bankDetails: ${'$'}input) { __typename url expiresAt } }"

        val OPERATION_NAME: String = "VerifyBankDetails"

        val ROOT_FIELD: CompiledField = CompiledField.Builder("data", VerifyBankDetailsDataType.type())
            .selections(VerifyBankDetailsFieldType.type())
            .build()

        /**
         * Built once when the companion object is initialised, so every call to adapter() on any
         * instance returns this same object.
         */
        val ADAPTER: Adapter<Data> = VerifyBankDetailsAdapter.obj()
    }
}
