package adapters4

import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import apollojson.JsonReader
import apollojson.JsonWriter
import app.energy.control.SetZonePrimarySensorParameters

object ZoneSensorInputAdapter : Adapter<SetZonePrimarySensorParameters> {
    /**
     * This input type only goes into requests, so reading one back always throws.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ) = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SetZonePrimarySensorParameters,
    ) {
        // Both fields are required, so zone and sensorCode are always written.
        writer.name("zone")
        CodeValueAdapter.toJson(writer, customScalarAdapters, value.zone)
        writer.name("sensorCode")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.sensorCode)
    }
}
