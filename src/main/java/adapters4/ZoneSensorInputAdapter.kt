/*
 * Writes SetZonePrimarySensorParameters as zone, through CodeValueAdapter, and sensorCode as a
 * string; fromJson always throws because the type is input-only.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import app.energy.control.SetZonePrimarySensorParameters

object ZoneSensorInputAdapter : Adapter<SetZonePrimarySensorParameters> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ) = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SetZonePrimarySensorParameters,
    ) {
        // Key names must match the GraphQL input field names exactly, and the order of these calls
        // fixes the order the keys appear in the output.
        writer.name("zone")
        CodeValueAdapter.toJson(writer, customScalarAdapters, value.zone)
        writer.name("sensorCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.sensorCode)
    }
}
