/*
 * Writes SetZoneDisplayNameParameters as zoneCode, encoded by CodeValueAdapter, then
 * newDisplayName as a plain string; reading always throws IllegalStateException.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import app.energy.control.SetZoneDisplayNameParameters

object ZoneRenameInputAdapter : Adapter<SetZoneDisplayNameParameters> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ) = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SetZoneDisplayNameParameters,
    ) {
        // Only the two name/value pairs are written; opening and closing the enclosing JSON object
        // is left to the caller.
        writer.name("zoneCode")
        CodeValueAdapter.toJson(writer, customScalarAdapters, value.zoneCode)
        writer.name("newDisplayName")
        StringAdapter.toJson(writer, customScalarAdapters, value.newDisplayName)
    }
}
