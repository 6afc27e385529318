package app.adapter2

import app.content.GetContactUsQuery.ContactMethods
import app.content.GetContactUsQuery.EmailItems
import app.content.GetContactUsQuery.EmergencyItems
import app.content.GetContactUsQuery.GetContactUsData
import app.content.GetContactUsQuery.PhoneItems
import app.content.GetContactUsQuery.WebItems

/**
 * Top-level contact data: the contactMethods list plus one section per contact method.
 */
object ContactMethodsAdapter : M4.a_2<GetContactUsData> {
  /**
   * Branch indexes 0–4 follow this order; moving a name requires moving its branch.
   */
  private val FIELD_NAMES = listOf(
    "contactMethods",
    "web",
    "phone",
    "emergency",
    "email"
  )
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetContactUsData {
    // Every section is nullable and stays null when its key is absent.
    var contactMethods: ContactMethods? = null
    var web: WebItems? = null
    var phone: PhoneItems? = null
    var emergency: EmergencyItems? = null
    var email: EmailItems? = null
    while (true) {
      when(reader.c3(FIELD_NAMES)) {
        // Each key is tied to one adapter, e.g. "web" to ItemsFieldAdapter; b and a must use the
        // same adapter per key.
        0 -> contactMethods = M4.b_2.b(M4.b_2.d(ContactMethodListAdapter, false)).b(reader,
            customScalarAdapters)
        1 -> web = M4.b_2.b(M4.b_2.d(ItemsFieldAdapter, false)).b(reader, customScalarAdapters)
        2 -> phone = M4.b_2.b(M4.b_2.d(PageItemsAdapter, false)).b(reader, customScalarAdapters)
        3 -> emergency = M4.b_2.b(M4.b_2.d(EmergencyLinkListAdapter, false)).b(reader,
            customScalarAdapters)
        4 -> email = M4.b_2.b(M4.b_2.d(LinkListAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetContactUsData(
      contactMethods = contactMethods,
      web = web,
      phone = phone,
      emergency = emergency,
      email = email
    		)
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, `value`: GetContactUsData) {
    // Output key order follows these calls, not the order of the input.
    writer.N("contactMethods")
    M4.b_2.b(M4.b_2.d(ContactMethodListAdapter, false)).a(writer, customScalarAdapters,
        value.contactMethods)

    writer.N("web")
    M4.b_2.b(M4.b_2.d(ItemsFieldAdapter, false)).a(writer, customScalarAdapters, value.web)

    writer.N("phone")
    M4.b_2.b(M4.b_2.d(PageItemsAdapter, false)).a(writer, customScalarAdapters, value.phone)

    writer.N("emergency")
    M4.b_2.b(M4.b_2.d(EmergencyLinkListAdapter, false)).a(writer, customScalarAdapters,
        value.emergency)

    writer.N("email")
    M4.b_2.b(M4.b_2.d(LinkListAdapter, false)).a(writer, customScalarAdapters, value.email)
  }
}
