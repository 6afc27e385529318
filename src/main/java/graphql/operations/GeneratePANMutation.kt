/*
 * Wraps the GeneratePAN mutation for the Apollo runtime. The SmartMeterDeviceInput held by the
 * instance is written by GeneratePaymentAllocationVariablesSerializer. The reply is decoded
 * through PaymentAllocationNumberDataAdapter into Data. rootField roots the selections from
 * GeneratePaymentAllocationNumberFields at MutationType, and document and id are fixed strings.
 */
package graphql.operations

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter3.GeneratePaymentAllocationVariablesSerializer
import app.graphql.adapter3.PaymentAllocationNumberDataAdapter
import app.graphql3.GeneratePaymentAllocationNumberFields
import graphql.types.MutationType
import graphql.types.SmartMeterDeviceInput

data class GeneratePanMutation(val input: SmartMeterDeviceInput) :
    Mutation<GeneratePanMutation.Data> {

    /**
     * generatePaymentAllocationNumber is nullable, so callers must handle a Data with no result
     * object.
     */
    data class Data(val generatePaymentAllocationNumber: GeneratePaymentAllocationNumber?) : Mutation.Data

    data class GeneratePaymentAllocationNumber(val pan: String)

    override fun adapter(): Adapter<Data> = PaymentAllocationNumberDataAdapter.obj()

    override fun id(): String = "aef16e0d37dc4ee8dc216797a9ae7fedebc19970d0de1732bfa949f3612862a6"

    override fun document(): String = Document.document

    /**
     * The value "GeneratePAN" matches the operation name inside the document, not the class name's
     * casing.
     */
    override fun name(): String = "GeneratePAN"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        GeneratePaymentAllocationVariablesSerializer.serializeVariables(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", MutationType.type).selections(GeneratePaymentAllocationNumberFields.selections2).build()
    }

    /**
     * The companion is named Document, which is why document() reads Document.document. The getter
     * builds the string again on every access.
     */
    companion object Document {
        val document: String
            get() = "mutation GeneratePAN(\$input: SmartMeterDeviceInput!) { generatePaymentAllocationNumber(input: \$input) { pan } }"
    }
}
