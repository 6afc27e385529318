package tech.zalmelia.mobile.sdk.storyblok.mobile

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CollectionUtils
import unnamed.DataFieldSelections
import unnamed.DataFieldType
import unnamed.DataResponseAdapter
import unnamed.VariablesSerializer

/**
 * Query to retrieve all Contact Us details.
 * This query fetches contact methods (e.g., phone, email, web, live chat, emergency)
 * along with additional details such as phone numbers, emails, address, and extra links.
 *
 *
 * { contactMethods { items { content {
 *         email,
 *         emergency,
 *         phone,
 *         web,
 *         live_chat
 *       } } }
 *   web { items {
 *       content {
 *         address {url}
 *       } } }
 *   phone { items {
 *       content {
 *         phone_numbers,
 *         subtitle,
 *         title,
 *         extra_links
 *    } } }
 *   liveChat { items {
 *       content {
 *         title,
 *         subtitle,
 *         buttonTitle,
 *         tag,
 *         hours
 *       } }
 *     }
 *   emergency { items {
 *       content {
 *         title,
 *         emergencyContact,
 *         guides
 *       } } }
 *   email { items {
 *       content {
 *         title,
 *         subtitle,
 *         emails
 *       } } }
 * }
 */
data class GetContactUsQuery(val slug: String) : Query<GetContactUsQuery.Data> {
  /**
   * Fixed operation identifier held as a literal and never derived from the document at runtime,
   * so any edit to the query text needs a matching new value, or anything that identifies the
   * operation by this id will mismatch.
   */
  override fun id(): String = "8503da1b5638e257c2daedee518559af2041d2ea39adc32cf4726040be14446f"

  /**
   * Must stay equal to the operation name written in the document ("query GetContactUs").
   */
  override fun name(): String = "GetContactUs"

  /**
   * All contact details returned from Storyblok CMS.
   *
   * @property contactMethods
   *   A list of available contact methods, each containing details about its type (email, phone, etc.).
   *
   * @property web
   *   Details about web contact, including the associated address.
   *
   * @property phone
   *   Contact phone numbers with additional info such as subtitles and extra links.
   *
   * @property liveChat
   *   Details about live chat contact, including the title, subtitle, button title, tags, and availability hours.
   *
   * @property emergency
   *   Emergency contact details, including title, emergency contact, and related guides.
   *
   * @property email
   *   Email contact information, including the title, subtitle, and email addresses.
   */
  data class Data(
      val contactMethods: ContactMethods?,
      val web: Web?,
      val phone: Phone?,
      val liveChat: LiveChat?,
      val emergency: Emergency?,
      val email: Email?,
  ) : Query.Data

  /**
   * A list of contact methods, such as phone, email, live chat, etc.
   *
   * @property items A list of Item objects, each containing contact method content.
   */
  data class ContactMethods(val items: List<Item>?)

  /**
   * Represents an individual contact method.
   *
   * @property content The detailed information about the contact method.
   */
  data class Item(val content: Content?)

  /**
   * Contains metadata for a contact method.
   *
   * @property email Whether email is available as a contact method.
   * @property emergency Whether emergency contact is available as a contact method.
   * @property phone Whether phone is available as a contact method.
   * @property web Whether web contact is available as a contact method.
   * @property live_chat Whether live chat is available as a contact method.
   */
  data class Content(
      val email: Boolean?,
      val emergency: Boolean?,
      val phone: Boolean?,
      val web: Boolean?,
      val live_chat: Boolean?,
  )

  /**
   * Represents web contact information.
   *
   * @property items A list of Item1 objects, containing web contact details.
   */
  data class Web(val items: List<Item1>?) {
    /** Returns [items] passed through [CollectionUtils.toList], or null when there are no items. */
    fun getItemsCopy(): List<Item1>? = items?.let { CollectionUtils.toList(it) }
  }

  /**
   * Represents an individual web contact item.
   *
   * @property content Contains address information for the web contact.
   */
  data class Item1(val content: Content1?)

  /**
   * Contains the address details of a web contact.
   *
   * @property address The address information associated with the web contact.
   */
  data class Content1(val address: Address?)

  /**
   * Contains address information (URL) for web contact details.
   *
   * @property url The URL associated with the address.
   */
  data class Address(val url: String,)

  /**
   * Represents phone contact details.
   *
   * @property items A list of Item2 objects, each containing a contact's phone details.
   */
  data class Phone(val items: List<Item2>?) {
    /** Returns [items] passed through [CollectionUtils.toList], or null when there are no items. */
    fun getItemsCopy(): List<Item2>? = items?.let { CollectionUtils.toList(it) }
  }

  /**
   * Represents an individual phone contact item.
   *
   * @property content The detailed information about the phone contact.
   */
  data class Item2(val content: Content2?)

  /**
   * Contains details of a phone contact.
   *
   * @property phone_numbers The phone numbers associated with the contact.
   * @property subtitle A subtitle for the phone contact.
   * @property title The title of the phone contact.
   * @property extra_links Additional links related to the phone contact.
   */
  data class Content2(
      val phone_numbers: Any?,
      val subtitle: String?,
      val title: String?,
      val extra_links: Any?,
  )

  /**
   * Represents live chat contact details.
   *
   * @property items A list of Item3 objects, each containing live chat details.
   */
  data class LiveChat(val items: List<Item3>?) {
    /** Returns [items] passed through [CollectionUtils.toList], or null when there are no items. */
    fun getItemsCopy(): List<Item3>? = items?.let { CollectionUtils.toList(it) }
  }

  /**
   * Represents an individual live chat contact item.
   *
   * @property content The detailed information about the live chat contact.
   */
  data class Item3(val content: Content3?)

  /**
   * Contains details for a live chat contact.
   *
   * @property title The title of the live chat contact.
   * @property subtitle A subtitle describing the live chat contact.
   * @property buttonTitle The text displayed on the live chat button.
   * @property tag A tag associated with the live chat.
   * @property hours The hours of availability for the live chat.
   */
  data class Content3(
      val title: String?,
      val subtitle: String?,
      val buttonTitle: String?,
      val tag: String?,
      val hours: Any?,
  )

  /**
   * Represents emergency contact details.
   *
   * @property items A list of Item4 objects, each containing emergency contact information.
   */
  data class Emergency(val items: List<Item4>?) {
    /** Returns [items] passed through [CollectionUtils.toList], or null when there are no items. */
    fun getItemsCopy(): List<Item4>? = items?.let { CollectionUtils.toList(it) }
  }

  /**
   * Represents an individual emergency contact item.
   *
   * @property content The detailed emergency contact information.
   */
  data class Item4(val content: Content4?)

  /**
   * Contains details for an emergency contact.
   *
   * @property title The title of the emergency contact.
   * @property emergencyContact The emergency contact details.
   * @property guides The guides related to the emergency contact.
   */
  data class Content4(
      val title: String?,
      val emergencyContact: Any?,
      val guides: Any?,
  )

  /**
   * Represents email contact details.
   *
   * @property items A list of Item5 objects, each containing email contact information.
   */
  data class Email(val items: List<Item5>?) {
    /** Returns [items] passed through [CollectionUtils.toList], or null when there are no items. */
    fun getItemsCopy(): List<Item5>? = items?.let { CollectionUtils.toList(it) }
  }

  /**
   * Represents an individual email contact item.
   *
   * @property content The detailed email contact information.
   */
  data class Item5(val content: Content5?)

  /**
   * Contains details for an email contact.
   *
   * @property title The title of the email contact.
   * @property subtitle A subtitle for the email contact.
   * @property emails The email addresses associated with the contact.
   */
  data class Content5(
      val title: String?,
      val subtitle: String?,
      val emails: Any?,
  )

  /**
   * Resolves to the companion constant, so every instance returns the same text whatever its slug.
   */
  override fun document(): String = document

  /**
   * The only variable is slug, which the document declares as String!, matching the non-null
   * Kotlin property; passing this lets the serializer read it from the instance.
   */
  override fun serializeVariables(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean,
  ): Unit = VariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * Returns one shared adapter, so parsing a response creates no new adapter per call.
   */
  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Query text, adapter and root field live here so they are built once per class rather than per
   * query instance.
   */
  companion object {
    /**
     * Each root field is aliased to the name of the matching Data property (contactMethods, web,
     * phone, liveChat, emergency, email); the field selections mirror Content to Content5, so
     * adding a field means changing both the text and the matching data class. Every block filters
     * with starts_with, so the slug acts as a prefix match, and sorts by content.sort_order, which
     * sets the order of each items list. The dollar sign is escaped so Kotlin does not treat $slug
     * as a string template; the sent text contains a literal $slug. Each fragment ends with a
     * space because the pieces are joined with no separator; without it "email " + "emergency "
     * would become "emailemergency" and name a different field.
     */
    const val document: String =
        "query GetContactUs(\$slug: String!) { " +
            "contactMethods: CucontactmethodsItems(starts_with: \$slug, sort_by: \"content.sort_order\") { " +
            "items { " +
            "content { " +
            "email " +
            "emergency " +
            "phone " +
            "web " +
            "live_chat " +
            "} } } " +
            "web: CuwebcontactItems(starts_with: \$slug, sort_by: \"content.sort_order\") { " +
            "items { " +
            "content { " +
            "address { url } " +
            "} } } " +
            "phone: CuphonecontactsItems(starts_with: \$slug, sort_by: \"content.sort_order\") { " +
            "items { " +
            "content { " +
            "phone_numbers " +
            "subtitle " +
            "title " +
            "extra_links " +
            "} } } " +
            "liveChat: CulivechatItems(starts_with: \$slug, sort_by: \"content.sort_order\") { " +
            "items { " +
            "content { " +
            "title " +
            "subtitle " +
            "buttonTitle " +
            "tag " +
            "hours " +
            "} } } " +
            "emergency: CuemergencycontactsItems(starts_with: \$slug, sort_by: \"content.sort_order\") { " +
            "items { " +
            "content { " +
            "title " +
            "emergencyContact " +
            "guides " +
            "} } } " +
            "email: CuemailcontactsItems(starts_with: \$slug, sort_by: \"content.sort_order\") { " +
            "items { " +
            "content { " +
            "title " +
            "subtitle " +
            "emails " +
            "} } } " +
            "}"

    /**
     * Created once when the companion initialises and shared by every instance.
     */
    private val ADAPTER: Adapter<Data> = DataResponseAdapter.obj()

    /**
     * Root field named "data" that uses the shared type and selection set, built once for all
     * instances.
     */
    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", DataFieldType.type).selections(DataFieldSelections.root).build()
  }
}
