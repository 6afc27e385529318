/*
 * Converts the Content2 object of GetContactUsQuery, reached from ContactContentAdapter through
 * each item's "content". It reads "title" and "subtitle" as nullable strings. It keeps
 * "phone_numbers" and "extra_links" as untyped values through NullableAnyAdapter, so their nested
 * arrays or objects arrive as generic Kotlin values. All four keys are optional on input and
 * always written on output.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.content.GetContactUsQuery.Content2

object PhoneContactAdapter : Adapter<Content2> {
  private val FIELD_NAMES = listOf(
    "phone_numbers",
    "subtitle",
    "title",
    "extra_links"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Content2 {
    // The locals use camelCase, but the model properties and the JSON keys keep the snake_case
    // names, so a rename must touch FIELD_NAMES, the constructor call and toJson together.
    var phoneNumbers: kotlin.Any? = null
    var subtitle: String? = null
    var title: String? = null
    var extraLinks: kotlin.Any? = null
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> phoneNumbers = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> extraLinks = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Content2(
      phone_numbers = phoneNumbers,
      subtitle = subtitle,
      title = title,
      extra_links = extraLinks
    		)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Content2) {
    writer.name("phone_numbers")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.phone_numbers)

    writer.name("subtitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("extra_links")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.extra_links)
  }
}
