/*
 * Converts a device credentials object between JSON and
 * SelveNexDeviceCredentialsQuery.SelveNexDeviceCredentials, which has three required strings.
 * fromJson collects each field into a nullable local as it is read and builds the result only
 * after the loop ends. toJson writes the same three names in a fixed order and leaves opening and
 * closing the object to its caller, such as the obj() wrapper in DeviceCredentialsDataAdapter.
 */
package app.selvenex.adapters

import com.apollographql.apollo.api.StringAdapter
import app.graphql.queries.SelveNexDeviceCredentialsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object DeviceCredentialsAdapter : Adapter<SelveNexDeviceCredentialsQuery.SelveNexDeviceCredentials> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SelveNexDeviceCredentialsQuery.SelveNexDeviceCredentials {
        var _accessPointPassword: String? = null
        var _bluetoothLowEnergyPin: String? = null
        var _serialNumber: String? = null
        while(true) {
            // selectName returns the field's position in RESPONSE_NAMES, so each branch number
            // must match that list's order. Any result without a branch ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _accessPointPassword = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _bluetoothLowEnergyPin = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _serialNumber = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A field absent from the JSON leaves its local null, and missingField then aborts the
        // parse instead of building a partial object. If a name appears twice, the last value read
        // wins.
        return SelveNexDeviceCredentialsQuery.SelveNexDeviceCredentials(
            accessPointPassword = _accessPointPassword ?: missingField(reader, "accessPointPassword"),
            bluetoothLowEnergyPin = _bluetoothLowEnergyPin ?: missingField(reader, "bluetoothLowEnergyPin"),
            serialNumber = _serialNumber ?: missingField(reader, "serialNumber")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SelveNexDeviceCredentialsQuery.SelveNexDeviceCredentials) {
        writer.name("accessPointPassword")
        StringAdapter.toJson(writer, customScalarAdapters, value.accessPointPassword)
        writer.name("bluetoothLowEnergyPin")
        StringAdapter.toJson(writer, customScalarAdapters, value.bluetoothLowEnergyPin)
        writer.name("serialNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.serialNumber)
    }

    private val RESPONSE_NAMES = listOf("accessPointPassword", "bluetoothLowEnergyPin", "serialNumber")
}
