/*
 * Converts ContactMethods, whose only key "items" is a nullable JSON array of nullable objects.
 * ContentBlockAdapter parses or writes each element, and ContactMethodsAdapter uses this adapter
 * for the "contactMethods" key.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetContactUsQuery.ContactMethods
import app.content.GetContactUsQuery.Item

object ContactMethodListAdapter : Adapter<ContactMethods> {
  private val FIELD_NAMES = listOf(
    "items"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContactMethods {
    var items: List<Item?>? = null
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        // The nesting reads inside out: each element may be null, the elements form a list, and
        // the whole list may be null, so [null, {...}] gives a two-entry list whose first entry is
        // null.
        0 -> items = ((ContentBlockAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ContactMethods(
      items = items
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactMethods) {
    writer.name("items")
    ((ContentBlockAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.items)
  }
}
