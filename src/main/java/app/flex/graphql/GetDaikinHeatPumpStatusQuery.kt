/*
 * Describes a GraphQL query that reads a heat pump's status for one account number, in the form
 * the Apollo runtime calls. The account number is the only variable, written by
 * serializeVariables. The response holds a connection flag plus two nested groups, climate control
 * and water temperature, each read into its own class under HeatPumpStatus, which
 * GetDaikinHeatPumpStatusData wraps.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.devices.query.HeatPumpStatusSelections
import app.energy2.AccountFieldDefinitions
import app.graphql.adapter5.AccountNumberVariablesWriter
import app.graphql.adapter5.HeatPumpStatusDataAdapter

data class GetDaikinHeatPumpStatusQuery(
    val accountNumber: String,
) : Query<GetDaikinHeatPumpStatusQuery.GetDaikinHeatPumpStatusData> {
    companion object GetDaikinHeatPumpStatusDocument {
        /**
         * The selection nests two object fields, and each needs its own data class below.
         */
        fun document(): String =
            "query GetDaikinHeatPumpStatus(\$accountNumber: String!) { heatPumpStatus(accountNumber: \$accountNumber) { isConnected climateControlStatus { climateControlEnabled currentClimateControlTemperature targetClimateControlTemperature } waterTemperatureStatus { waterTemperatureEnabled currentWaterTemperature } } }"
    }

    override fun adapter(): Adapter<GetDaikinHeatPumpStatusData> = HeatPumpStatusDataAdapter.obj()

    override fun id(): String = "31526877e21ff8837e7898f3b2158a48488d725316bfa845526328811dbe3f65"

    override fun document(): String = GetDaikinHeatPumpStatusDocument.document()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        AccountNumberVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Builds the root field named data, with the root type from AccountFieldDefinitions and the
     * selections that match the document.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", AccountFieldDefinitions.type)
            .selections(HeatPumpStatusSelections.root)
            .build()
    }

    override fun name(): String = "GetDaikinHeatPumpStatus"



    /**
     * Temperatures are Doubles and every field is nullable, so a missing reading arrives as null
     * rather than a value such as 0.0.
     */
    data class ClimateControlStatus(
        val climateControlEnabled: Boolean?,
        val currentClimateControlTemperature: Double?,
        val targetClimateControlTemperature: Double?,
    ) {

    }

    /**
     * Unlike climate control, this group carries no target temperature, only the enabled flag and
     * the current reading.
     */
    data class WaterTemperatureStatus(
        val waterTemperatureEnabled: Boolean?,
        val currentWaterTemperature: Double?,
    ) {

    }

    /**
     * Nulls can occur at each level: isConnected may be null while both groups are present, or a
     * whole group may be null.
     */
    data class HeatPumpStatus(
        val isConnected: Boolean?,
        val climateControlStatus: ClimateControlStatus?,
        val waterTemperatureStatus: WaterTemperatureStatus?,
    ) {

    }

    /**
     * A null heatPumpStatus means the response carried no status.
     */
    data class GetDaikinHeatPumpStatusData(
        val heatPumpStatus: HeatPumpStatus?,
    ) : Query.Data
}
