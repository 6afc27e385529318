package adapters4

import apollo.Adapter
import apollo.Adapters
import apollo.CustomScalarAdapters
import apollojson.JsonReader
import apollojson.JsonWriter
import app.energy.control.SetZoneDisplayNameParameters

object ZoneRenameInputAdapter : Adapter<SetZoneDisplayNameParameters> {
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
        `value`: SetZoneDisplayNameParameters,
    ) {
        writer.name("zoneCode")
        // zoneCode goes through CodeValueAdapter, unlike newDisplayName, which uses the plain
        // string adapter; both are always written.
        CodeValueAdapter.toJson(writer, customScalarAdapters, value.zoneCode)
        writer.name("newDisplayName")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.newDisplayName)
    }
}
