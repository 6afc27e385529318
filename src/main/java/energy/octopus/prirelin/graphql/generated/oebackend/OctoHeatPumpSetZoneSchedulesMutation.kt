/*
 * Describes one GraphQL mutation that sends an account number, a device identifier and a schedule
 * parameter object, and reads back a type name and an optional transaction id. The Apollo runtime
 * takes the request from document() or id(), writes the three constructor properties through
 * serializeVariables(), and turns the response JSON into Data through adapter(). The companion
 * holds the shared text, id, adapter and root field, so instances differ only in their variables.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.DataAdapter
import unnamed.DataSelections
import unnamed.SetZoneSchedulesParameters
import unnamed.StringType
import unnamed.VariablesSerializer

data class OctoHeatPumpSetZoneSchedulesMutation(
    val accountNumber: String,
    val euid: String,
    val zoneScheduleParameters: SetZoneSchedulesParameters,
) : Mutation<OctoHeatPumpSetZoneSchedulesMutation.Data> {
    companion object {
        const val OPERATION_ID: String =
            "213958f88b87510e4227842a2884e7f9f83e39c7c06ec4978d0dedef37c18553"
        /**
         * This is a getter, so the string is concatenated again on every access; ${'$'} puts a
         * literal dollar sign in the text, and each declared variable name must match a key
         * written for the variables.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "mutation OctoHeatPumpSetZoneSchedules(" +
                    "${'$'}accountNumber: String!, " +
                    "${'$'}euid: ID!, " +
                    "${'$'}zoneScheduleParameters: SetZoneSchedulesParameters!" +
                    ") { heatPumpSetZoneSchedules(" +
                    "accountNumber: ${'$'}accountNumber, " +
                    "euid: ${'$'}euid, " +
                    "zoneScheduleParameters: ${'$'}zoneScheduleParameters" +
                    ") { __typename transactionId } }"

        private val ADAPTER: Adapter<Data> = DataAdapter.obj()

        private val ROOT_FIELD: CompiledField =
            CompiledField
                .Builder(
                    name = "data",
                    type = StringType.type,
                ).e(DataSelections.root)
                .c()
    }

    /**
     * The root field is nullable, so callers must handle a response with no result object.
     */
    data class Data(
        val heatPumpSetZoneSchedules: HeatPumpSetZoneSchedules?,
    ) : Mutation.Data

    data class HeatPumpSetZoneSchedules(
        val __typename: String,
        val transactionId: String?,
    )

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = "OctoHeatPumpSetZoneSchedules"

    override fun rootField(): CompiledField = ROOT_FIELD

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = VariablesSerializer.serializeVariables(
        writer,
        this,
        customScalarAdapters,
        withDefaultValues,
    )
}
