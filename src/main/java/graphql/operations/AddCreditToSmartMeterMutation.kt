package graphql.operations

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter3.AddCreditDataAdapter
import app.graphql.adapter3.AddCreditVariablesSerializer
import app.graphql3.AddCreditToSmartMeterFields
import graphql.types.MutationType
import graphql.types.SmartPrepayMeterAmountInput

data class AddCreditToSmartMeterMutation(val input: SmartPrepayMeterAmountInput) :
    Mutation<AddCreditToSmartMeterMutation.Data> {
    /**
     * addCreditToSmartMeter is nullable, so callers must handle a response that has no payload.
     */
    data class Data(
        val addCreditToSmartMeter: AddCreditToSmartMeter?
    ) : Mutation.Data

    data class AddCreditToSmartMeter(
        val amount: Int
    )

    override fun adapter(): Adapter<Data> = AddCreditDataAdapter.obj()

    /**
     * A fixed string, not computed from document(). Editing the document text leaves this value
     * unchanged.
     */
    override fun id(): String = "5fd5183cf138d282a639f38a3edd4cecd02aaec63fe84e3e8573f7a8c36d25fb"

    override fun document(): String = AddCreditToSmartMeterMutation.Companion.document

    override fun name(): String = "AddCreditToSmartMeter"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        AddCreditVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField {
        // Wraps the mutation's selections in a "data" field of the mutation type, which serves as
        // the root of the selection tree.
        return CompiledField.Builder("data", MutationType.type).selections(AddCreditToSmartMeterFields.selections2).build()
    }

    companion object {
        /**
         * This is a getter, so the string is built on each read. The \$ escapes stop the GraphQL
         * variable marker from being read as a Kotlin template.
         */
        val document: String
            get() = "mutation AddCreditToSmartMeter(\$input: SmartPrepayMeterAmountInput!) { addCreditToSmartMeter(input: \$input) { amount } }"
    }
}
