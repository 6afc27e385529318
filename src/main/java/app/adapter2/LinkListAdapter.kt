/*
 * Converts the Email section of GetContactUsQuery, whose "items" key is a nullable array of
 * nullable Item4 entries, each parsed and written by ContentWrapperAdapter2. ContactMethodsAdapter
 * reaches it through the "email" key.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetContactUsQuery.Item4
import app.content.GetContactUsQuery.Email

object LinkListAdapter : Adapter<Email> {
  private val FIELD_NAMES = listOf(
    "items"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Email {
    var items: List<Item4?>? = null
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        // If "items" is absent the loop never assigns it, so Email.items is null, the same result
        // as an explicit JSON null.
        0 -> items = ((ContentWrapperAdapter2.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Email(
      items = items
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Email) {
    writer.name("items")
    ((ContentWrapperAdapter2.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.items)
  }
}
