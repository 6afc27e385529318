/*
 * Describes a GraphQL mutation that takes one input object and reads back a type name and a
 * required success flag. The runtime gets the request text or id from document() and id(), writes
 * input through serializeVariables(), and parses the reply through adapter() into Data. The
 * adapter and root field are built once in the companion, so instances differ only by input.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.HeatPumpSetupSmartControlInput
import unnamed.SetupSmartControlDataAdapter
import unnamed.SetupSmartControlSelections
import unnamed.SetupSmartControlVariablesSerializer
import unnamed.StringType

data class OctoHeatPumpSetupSmartControlMutation(
    val input: HeatPumpSetupSmartControlInput,
) : Mutation<OctoHeatPumpSetupSmartControlMutation.Data> {
    companion object {
        const val OPERATION_ID: String =
            "be5fcb03200317e889940d70fb7ac95e024617f3cf7c4a7c09924048d48b5c0b"
        /**
         * Only one variable is declared, so the whole input object travels as a single JSON value
         * under the key input; the selection of __typename and success must stay in step with
         * HeatPumpSetupSmartControl.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation OctoHeatPumpSetupSmartControl(" +
                    "${'$'}input: HeatPumpSetupSmartControlInput!" +
                    ") { heatPumpSetupSmartControl(" +
                    "input: ${'$'}input" +
                    ") { __typename success } }"

        private val ADAPTER: Adapter<Data> = SetupSmartControlDataAdapter.obj()

        private val ROOT_FIELD: CompiledField =
            CompiledField
                .Builder(
                    name = "data",
                    type = StringType.type,
                ).e(SetupSmartControlSelections.root)
                .c()
    }

    data class Data(
        val heatPumpSetupSmartControl: HeatPumpSetupSmartControl?,
    ) : Mutation.Data

    /**
     * The outer object may be null in Data, but once it is present, success is a plain Boolean
     * with no null case.
     */
    data class HeatPumpSetupSmartControl(
        val __typename: String,
        val success: Boolean,
    )

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = "OctoHeatPumpSetupSmartControl"

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = SetupSmartControlVariablesSerializer.serializeVariables(
        writer,
        this,
        customScalarAdapters,
        withDefaultValues,
    )
}
