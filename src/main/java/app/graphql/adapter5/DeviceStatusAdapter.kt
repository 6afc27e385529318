/*
 * Converts the battery object of the inverter telemetry query to and from Battery: a connection
 * status, a power figure in kilowatts and a state of charge. All three are optional. fromJson
 * fills one local per key as selectName reports it and builds Battery from whatever it found.
 * toJson writes all three keys every time, as JSON null where a value is absent.
 */
package app.graphql.adapter5

import app.adapters2.ConnectionStatusAdapter
import app.energy2.ConnectionStatus
import app.flex.graphql.GetFentaNiaInverterTelemetryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable

object DeviceStatusAdapter : Adapter<GetFentaNiaInverterTelemetryQuery.Battery> {
    /**
     * The list order fixes indices 0, 1 and 2 used by the when branches in fromJson, so reordering
     * the list alone would send values to the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("connectionStatus", "powerInKw", "stateOfCharge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFentaNiaInverterTelemetryQuery.Battery {
        var connectionStatus: ConnectionStatus? = null
        var powerInKw: Double? = null
        var stateOfCharge: Double? = null

        fields@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // nullable() turns a JSON null status into null; for example
                    // {"connectionStatus": null, "powerInKw": 3.5} gives Battery(null, 3.5, null).
                    connectionStatus = ConnectionStatusAdapter.nullable().fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    powerInKw = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                }

                2 -> {
                    stateOfCharge = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                }

                else -> break@fields
            }
        }

        return GetFentaNiaInverterTelemetryQuery.Battery(connectionStatus, powerInKw, stateOfCharge)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFentaNiaInverterTelemetryQuery.Battery) {
        writer.name("connectionStatus")
        ConnectionStatusAdapter.nullable().toJson(writer, customScalarAdapters, value.connectionStatus)
        writer.name("powerInKw")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.powerInKw)
        writer.name("stateOfCharge")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.stateOfCharge)
    }
}
