/*
 * Converts the Content3 object of GetContactUsQuery: a nullable "title" string plus
 * "emergencyContact" and "guides", both held as untyped values. GuidesContentAdapter calls it for
 * each item's "content". The untyped keys use NullableAnyAdapter, so their JSON structure passes
 * through unchanged, and every key, present or not, is written on output.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.content.GetContactUsQuery.Content3

object EmergencyContactAdapter : Adapter<Content3> {
  private val FIELD_NAMES = listOf(
    "title",
    "emergencyContact",
    "guides"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Content3 {
    var title: String? = null
    var emergencyContact: kotlin.Any? = null
    var guides: kotlin.Any? = null
    while (true) {
      // Indices follow FIELD_NAMES, so "guides" maps to 2; if a key appears twice, the later value
      // wins because each branch reassigns its local.
      when(reader.selectName(FIELD_NAMES)) {
        0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> emergencyContact = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        2 -> guides = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Content3(
      title = title,
      emergencyContact = emergencyContact,
      guides = guides
    		)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Content3) {
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("emergencyContact")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.emergencyContact)

    writer.name("guides")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.guides)
  }
}
