/*
 * Converts the Content object of GetContactUsQuery, four optional booleans "email", "emergency",
 * "phone" and "web". Each key is read with NullableBooleanAdapter, so a JSON null and an absent
 * key both end as null. toJson always writes all four keys in list order, emitting null where a
 * flag is unset.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.content.GetContactUsQuery.Content

object ContactFlagsAdapter : Adapter<Content> {
  private val FIELD_NAMES = listOf(
    "email",
    "emergency",
    "phone",
    "web"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Content {
    var email: Boolean? = null
    var emergency: Boolean? = null
    var phone: Boolean? = null
    var web: Boolean? = null
    while (true) {
      // The index selectName returns is the position in FIELD_NAMES, so for the key "phone" it
      // returns 2 and the third branch runs; reordering the list without reordering the branches
      // would swap flags.
      when(reader.selectName(FIELD_NAMES)) {
        0 -> email = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> emergency = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> phone = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> web = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Content(
      email = email,
      emergency = emergency,
      phone = phone,
      web = web
    		)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Content) {
    writer.name("email")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.email)

    writer.name("emergency")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.emergency)

    writer.name("phone")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.phone)

    writer.name("web")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.web)
  }
}
