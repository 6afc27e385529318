/*
 * Converts the status object of the heat-pump telemetry query to and from Status. fromJson reads
 * __typename. When it names FentaNiaHeatPumpStatus, fromJson rewinds and passes the whole object
 * to ThermostatAdapter, so the reader handed in must be able to rewind, as a buffered one can.
 * toJson writes __typename and, only when the fragment is present, lets ThermostatAdapter add its
 * keys to the object already open.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaHeatPumpTelemetryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

/**
 * Holds a Status whose only direct field is __typename. The FentaNiaHeatPumpStatus fields come
 * from an inline fragment that ThermostatAdapter reads.
 */
data object HeatPumpStatusAdapter : Adapter<GetFentaNiaHeatPumpTelemetryQuery.Status> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaHeatPumpTelemetryQuery.Status {
        var __typename: String? = null

        var onFentaNiaHeatPumpStatus: GetFentaNiaHeatPumpTelemetryQuery.OnFentaNiaHeatPumpStatus? = null

        fields@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                else -> break@fields
            }
        }

        // A missing __typename throws here. After this check the compiler treats the local as
        // non-null, which is why the constructor below takes it without !!.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Re-read the object for the inline fragment when the type matches
        if (possibleTypes("FentaNiaHeatPumpStatus").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            onFentaNiaHeatPumpStatus = ThermostatAdapter.fromJson(reader, customScalarAdapters)
        }

        // onFentaNiaHeatPumpStatus stays null when the typename is not FentaNiaHeatPumpStatus.
        return GetFentaNiaHeatPumpTelemetryQuery.Status(__typename, onFentaNiaHeatPumpStatus)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaHeatPumpTelemetryQuery.Status) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        if (value.onFentaNiaHeatPumpStatus != null) {
            ThermostatAdapter.toJson(writer, customScalarAdapters, value.onFentaNiaHeatPumpStatus)
        }
    }

}

private val GetFentaNiaHeatPumpTelemetryQuery.Status.typename: String get() = __typename
