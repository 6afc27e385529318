/*
 * Describes a GraphQL query that fetches the planned charging dispatches of one device, in the
 * form the Apollo runtime calls. The device id is the only variable, written by
 * serializeVariables. The response is read by adapter() into FlexPlannedDispatchesData, whose list
 * holds one FlexPlannedDispatch per returned entry.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import app.devices.query.FlexPlannedDispatchesSelections
import app.energy2.AccountFieldDefinitions
import app.energy2.FentaNiaChargingType
import app.graphql.adapter5.DeviceIdVariablesAdapter
import app.graphql.adapter5.FlexPlannedDispatchesDataAdapter

data class FlexPlannedDispatchesQuery(
    val deviceId: String,
) : Query<FlexPlannedDispatchesQuery.FlexPlannedDispatchesData> {
    companion object FlexPlannedDispatchesDocument {
        fun document(): String =
            "query FlexPlannedDispatches(\$deviceId: String!) { flexPlannedDispatches(deviceId: \$deviceId) { start end type } }"
    }

    /**
     * The returned adapter builds FlexPlannedDispatchesData from the response JSON.
     */
    override fun adapter(): Adapter<FlexPlannedDispatchesData> = FlexPlannedDispatchesDataAdapter.obj()

    override fun id(): String = "b1499358baf2f4bc70328a8630b173b16ffb476f4f33430797b2582920cc57dc"

    override fun document(): String = FlexPlannedDispatchesDocument.document()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        DeviceIdVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * The selections given here must match the start, end and type fields named in the document.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", AccountFieldDefinitions.type)
            .selections(FlexPlannedDispatchesSelections.root)
            .build()
    }

    override fun name(): String = "FlexPlannedDispatches"



    /**
     * start, end and type are non-null, so each dispatch that is present carries a full time
     * window and a charging type.
     */
    data class FlexPlannedDispatch(
        val start: Instant,
        val end: Instant,
        val type: FentaNiaChargingType,
    ) {

    }

    /**
     * Both the list and its items are nullable, so callers must handle a null list and null
     * entries.
     */
    data class FlexPlannedDispatchesData(
        val flexPlannedDispatches: List<FlexPlannedDispatch?>?,
    ) : Query.Data
}
