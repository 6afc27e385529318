/*
 * Defines an Apollo GraphQL mutation that sends one ClimateControlStateInput to
 * setClimateControlState and reads back only the krakenflexDeviceId of the returned
 * heatPumpDevice. InputVariablesAdapter writes the input, SetClimateControlStateDataAdapter
 * decodes the reply into Data, and rootField() mirrors the document's selections in compiled form.
 */
package app.flex.graphql

import app.devices.query.HeatPumpClimateControlMutation
import app.energy2.ClimateControlStateInput
import app.energy2.MutationSchema
import app.graphql.adapter5.InputVariablesAdapter
import app.graphql.adapter5.SetClimateControlStateDataAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * SetDaikinHeatPumpClimateControl
 */
data class SetDaikinHeatPumpClimateControlMutation(
    val input: ClimateControlStateInput,
) : Mutation<SetDaikinHeatPumpClimateControlMutation.Data> {
    override fun adapter(): Adapter<SetDaikinHeatPumpClimateControlMutation.Data> =
        SetClimateControlStateDataAdapter.obj()

    override fun id(): String =
        "e06923269cf8c8435c692d13b197bf00f262ce87210d2f24c0d00eac978616a9"

    override fun document(): String = SetDaikinHeatPumpClimateControlMutation.document

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The document declares input as a non-null ClimateControlStateInput!, matching the
        // non-null property.
        InputVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Rooted at the mutation type rather than the query type; getClimateControlSelections() must
     * match the setClimateControlState selection in the document.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", MutationSchema.mutationType)
            .selections(HeatPumpClimateControlMutation.getClimateControlSelections())
            .build()

    override fun name(): String = "SetDaikinHeatPumpClimateControl"

    companion object {
        val document: String
            get() =
                "" +
                    "mutation SetDaikinHeatPumpClimateControl(${'$'}input: ClimateControlStateInput!) {" +
                    " setClimateControlState(input: ${'$'}input) {" +
                    " heatPumpDevice {" +
                    " krakenflexDeviceId" +
                    " }" +
                    " }" +
                    " }"
    }

    /**
     * setClimateControlState, heatPumpDevice and krakenflexDeviceId are each nullable, so callers
     * must check every level before reading the device id.
     */
    data class Data(
        val setClimateControlState: SetClimateControlState?,
    ) : Mutation.Data

    data class SetClimateControlState(
        val heatPumpDevice: HeatPumpDevice?,
    )

    data class HeatPumpDevice(
        val krakenflexDeviceId: String?,
    )
}
