/*
 * Converts the Content4 object of GetContactUsQuery, with string keys "title" and "subtitle" and
 * an "emails" value of no fixed type. The strings go through NullableStringAdapter. "emails" goes
 * through NullableAnyAdapter, which keeps whatever JSON arrives, such as an array or object, as
 * plain Kotlin values rather than a typed model.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.content.GetContactUsQuery.Content4

object EmailContactAdapter : Adapter<Content4> {
  private val FIELD_NAMES = listOf(
    "title",
    "subtitle",
    "emails"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Content4 {
    var title: String? = null
    var subtitle: String? = null
    var emails: kotlin.Any? = null
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Because emails is Any?, callers must inspect its runtime type. toJson writes it back
        // through the same adapter, so its shape is not checked in either direction.
        2 -> emails = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Content4(
      title = title,
      subtitle = subtitle,
      emails = emails
    		)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Content4) {
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("subtitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

    writer.name("emails")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.emails)
  }
}
