/*
 * Converts the Content1 object of GetContactUsQuery to and from JSON. Its single key "address" is
 * a nested object handed to UrlAdapter2, and AddressContentAdapter calls this adapter for each
 * item's "content".
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetContactUsQuery.Address
import app.content.GetContactUsQuery.Content1

object AddressAdapter : Adapter<Content1> {
  private val FIELD_NAMES = listOf(
    "address"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Content1 {
    var address: Address? = null
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        // obj() wraps UrlAdapter2 with the nested object's begin and end, and nullable() yields
        // null for a JSON null; a repeated key just overwrites the earlier value.
        0 -> address = UrlAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Content1(
      address = address
    		)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Content1) {
    writer.name("address")
    UrlAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.address)
  }
}
