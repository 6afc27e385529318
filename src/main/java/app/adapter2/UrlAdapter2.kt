/*
 * Converts the Address object of GetContactUsQuery, whose single required "url" string
 * AddressAdapter reads under the "address" key. Unlike the nullable fields in the sibling
 * adapters, url goes through the non-null StringAdapter, so a JSON null for url is not accepted.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.content.GetContactUsQuery.Address

object UrlAdapter2 : Adapter<Address> {
  private val FIELD_NAMES = listOf(
    "url"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Address {
    var url: String? = null
    // The local starts as null so that an absent key can be detected after the loop ends.
    while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Address(
      // a missing required field ends parsing with an error
      url = url ?: missingField(reader, "url")
    		)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Address) {
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
