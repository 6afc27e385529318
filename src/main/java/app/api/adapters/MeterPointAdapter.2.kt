package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import app.api.FieldErrors
import app.energy.LoadZoneChoices
import app.electricity.query.GetLoadZoneForPropertyQuery
import app.util.MissingFieldException

/**
 * One meter point, for which loadZone, id and __typename are all required.
 */
public object MeterPointAdapter : Adapter<GetLoadZoneForPropertyQuery.LoadZoneMeterPoint> {
  /**
   * Indices 0..2 map to the when branches in fromJson, so reordering either side swaps fields.
   */
  private val fieldNames = listOf("loadZone", "id", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLoadZoneForPropertyQuery.LoadZoneMeterPoint {
    var loadZone: LoadZoneChoices? = null
    var id: String? = null
    var __typename: String? = null
    loop@ while(true) {
      when (reader.selectName(fieldNames)) {
        // loadZone is read through LoadZoneChoicesAdapter without a nullable wrapper.
        0 -> loadZone = LoadZoneChoicesAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Checked in the order loadZone, id, __typename. The first missing one is reported and throws
    // MissingFieldException.
    if(loadZone == null) {
      FieldErrors.missingField(reader, "loadZone")
      throw MissingFieldException()
    }

    if(id == null) {
      FieldErrors.missingField(reader, "id")
      throw MissingFieldException()
    }

    if(__typename == null) {
      FieldErrors.missingField(reader, "__typename")
      throw MissingFieldException()
    }

    return app.electricity.query.GetLoadZoneForPropertyQuery.LoadZoneMeterPoint(loadZone, id,
        __typename)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLoadZoneForPropertyQuery.LoadZoneMeterPoint,
  ) {
    // The write order mirrors fieldNames.
    writer.name("loadZone")
    LoadZoneChoicesAdapter.toJson(writer, customScalarAdapters, `value`.loadZone)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
  }
}
