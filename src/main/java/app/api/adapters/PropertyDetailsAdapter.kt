/*
 * Converts the property object of GetLoadZoneForPropertyQuery, which holds a list of meter points,
 * an optional id and a required __typename. Each meter point is handled by MeterPointAdapter, and
 * PropertyListAdapter calls this adapter for its property field.
 */
package app.api.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.api.FieldErrors
import app.electricity.query.GetLoadZoneForPropertyQuery
import app.util.MissingFieldException

public object PropertyDetailsAdapter : Adapter<GetLoadZoneForPropertyQuery.LoadZoneProperty> {
  private val fieldNames = listOf("meterPoints", "id", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLoadZoneForPropertyQuery.LoadZoneProperty {
    var meterPoints: List<GetLoadZoneForPropertyQuery.LoadZoneMeterPoint?>? = null
    var id: String? = null
    var __typename: String? = null
    loop@ while(true) {
      when (reader.selectName(fieldNames)) {
        // Both the list and each entry may be null. Unlike PropertyMeterPointsAdapter, the null
        // entries are kept, so [{...}, null] stays two items long in LoadZoneProperty.
        0 -> meterPoints =
            MeterPointAdapter.obj(
            false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        // id is read as nullable here, so only __typename is checked after the loop.
        1 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A payload with meterPoints and id but no __typename is reported through
    // FieldErrors.missingField and then fails with MissingFieldException.
    if(__typename == null) {
      FieldErrors.missingField(reader, "__typename")
      throw MissingFieldException()
    }

    return app.electricity.query.GetLoadZoneForPropertyQuery.LoadZoneProperty(meterPoints, id,
        __typename)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLoadZoneForPropertyQuery.LoadZoneProperty,
  ) {
    // The list is written with the same nullable chain used for reading, so any null entries go
    // out as JSON null.
    writer.name("meterPoints")
    MeterPointAdapter.obj(
        false).nullable().list().nullable().toJson(writer, customScalarAdapters, `value`.meterPoints)
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, `value`.id)
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
  }
}
