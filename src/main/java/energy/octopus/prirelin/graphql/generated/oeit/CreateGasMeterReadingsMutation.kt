/*
 * Describes the GraphQL mutation that submits a gas self reading and reads back a submitted flag.
 * Apollo writes the constructor's input as the $input variable through
 * SubmitGasVariablesSerializer, sends the document text, and decodes the reply with ADAPTER into
 * Data and SubmitGasSelfReading. Both the submitGasSelfReading object and its submitted flag are
 * declared non-null, so a decoded Data carries a Boolean answer rather than a possible null.
 */
package energy.octopus.prirelin.graphql.generated.oeit

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.ItMutationRootType
import unnamed.SubmitGasDataAdapter
import unnamed.SubmitGasDataSelections
import unnamed.SubmitGasSelfReadingInput
import unnamed.SubmitGasVariablesSerializer

public data class CreateGasMeterReadingsMutation(
    public val input: SubmitGasSelfReadingInput
) : Mutation<CreateGasMeterReadingsMutation.Data> {

    public data class Data(
        public val submitGasSelfReading: SubmitGasSelfReading
    ) : Mutation.Data

    public data class SubmitGasSelfReading(
        public val __typename: String,
        public val submitted: Boolean
    )

    override fun adapter(): Adapter<Data> = ADAPTER

    public override fun document(): String = getDocumentText()

    override fun id(): String = "9adbb122a2f5989a352970f9dc580f659eec4c476b538295e8632129413a5f36"

    /**
     * The name starts in lower case because it matches the operation name written in the document
     * text, not the class name.
     */
    override fun name(): String = "createGasMeterReadings"

    override fun rootField(): CompiledField = ROOT_FIELD

    public override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        SubmitGasVariablesSerializer.serializeVariables(writer, this,
                customScalarAdapters, withDefaultValues)
    }

    public companion object {
        private val ADAPTER: Adapter<Data> = SubmitGasDataAdapter.obj()

        /**
         * This names the response root data under ItMutationRootType and attaches the selections
         * that Apollo uses when it needs the field structure.
         */
        private val ROOT_FIELD: CompiledField =
                CompiledField.Builder("data", ItMutationRootType.type).selections(SubmitGasDataSelections.root).build()

        public fun getDocumentText(): String =
                "mutation createGasMeterReadings(\$input: SubmitGasSelfReadingInput!) { submitGasSelfReading(input: \$input) { __typename submitted } }"
    }
}
