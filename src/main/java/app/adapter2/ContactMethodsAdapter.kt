/*
 * Converts the Data root of GetContactUsQuery, which holds five optional sections:
 * "contactMethods", "web", "phone", "emergency" and "email". Each section is a nested object
 * handed to its own adapter, and those adapters in turn descend through item lists to content
 * adapters, for example through EmergencyLinkListAdapter and LinkListAdapter. Parsing accepts the
 * keys in any order, while writing always emits all five in the order of FIELD_NAMES, with null
 * for an absent section.
 */
package app.adapter2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.content.GetContactUsQuery.ContactMethods
import app.content.GetContactUsQuery.Email
import app.content.GetContactUsQuery.Emergency
import app.content.GetContactUsQuery.Data
import app.content.GetContactUsQuery.Phone
import app.content.GetContactUsQuery.Web

object ContactMethodsAdapter : Adapter<Data> {
  private val FIELD_NAMES = listOf(
    "contactMethods",
    "web",
    "phone",
    "emergency",
    "email"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var contactMethods: ContactMethods? = null
    var web: Web? = null
    var phone: Phone? = null
    var emergency: Emergency? = null
    var email: Email? = null
    while (true) {
      // Index numbers follow FIELD_NAMES, so a "phone" key returns 2 and goes to PageItemsAdapter;
      // the list and the branches must change together.
      when(reader.selectName(FIELD_NAMES)) {
        0 -> contactMethods = ContactMethodListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> web = ItemsFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> phone = PageItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> emergency = EmergencyLinkListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> email = LinkListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Data(
      contactMethods = contactMethods,
      web = web,
      phone = phone,
      emergency = emergency,
      email = email
    		)
  }

  /**
   * Writes names without opening an object, so the caller must already have begun one.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Data) {
    writer.name("contactMethods")
    ContactMethodListAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.contactMethods)

    writer.name("web")
    ItemsFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.web)

    writer.name("phone")
    PageItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.phone)

    writer.name("emergency")
    EmergencyLinkListAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.emergency)

    writer.name("email")
    LinkListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.email)
  }
}
