/*
 * Describes one GraphQL query for the Apollo client that fetches five contact-page lists in a
 * single request, each under an alias: contactMethods, web, phone, emergency and email. All five
 * root fields take the same $slug and the same sort key, so one slug value drives every list.
 * Apollo builds the request from document() and serializeVariables(), then parses the reply with
 * adapter() into Data, whose five members match those aliases. Nearly every field is nullable;
 * Address.url is the only non-null leaf, and phone_numbers, extra_links, emergencyContact, guides,
 * emails and similar fields are typed Any?, leaving their shape to the adapter.
 */
package app.content

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.adapter2.ContactMethodsAdapter
import app.adapter2.SlugWriter
import app.content.schemas.ContactPageSchema
import app.schema3.QueryTypeSchema

/**
 * Silences IDE and compiler warnings, such as unchecked casts and unused imports, that this file's
 * style would otherwise raise.
 */
@Suppress(
  "BlockingMethodInNonBlockingContext",
  "DueCheckOrUseEachLine",
  "EmptyRange",
  "LocalVariableName",
  "RemoveEmptyParenthesis",
  "RemoveRedundantBackticks",
  "RemoveRedundantEscape",
  "RemoveRedundantQualifierName",
  "RedundantVisibilityModifier",
  "UNCHECKED_CAST",
  "UnnecessaryOptInAnnotation",
  "UnusedImport",
)
public class GetContactUsQuery(
  public val slug: String,
) : Query<GetContactUsQuery.Data> {
  public override fun document(): String = Companion.document()

  /**
   * Although its name refers to contact methods, this adapter is typed Adapter<Data>, so it parses
   * the whole response with all five lists, not just the contactMethods one.
   */
  public override fun adapter(): Adapter<Data> = ContactMethodsAdapter.obj()

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
    // Passes this whole query to SlugWriter.writeSlug; $slug is the only variable the document
    // declares, and all five aliased fields reuse it.
    SlugWriter.writeSlug(writer = writer, value = this,
        customScalarAdapters = customScalarAdapters, withDefaultValues = withDefaultValues)
  }

  /**
   * Builds the compiled root field named "data" on the query type, taking its selections from
   * ContactPageSchema.schemaFields; Apollo reads this tree when it stores or reads the response in
   * its normalized cache.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", QueryTypeSchema.queryType)
      .selections(ContactPageSchema.schemaFields)
      .build()

  /**
   * Returned as a fixed literal rather than derived from document(), so editing the query text
   * leaves this id unchanged.
   */
  public override fun id(): String =
      "4b1c0efbad795e8867d0565c999d71eb65222d2de2252e0796eda4eeee62bb07"

  /**
   * Returns the operation name declared inside document(), GetContactUs, which differs from the
   * class name GetContactUsQuery.
   */
  public override fun name(): String = "GetContactUs"

  /**
   * Equality depends only on slug, matching hashCode, so two instances built with the same slug
   * compare equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as GetContactUsQuery

    if (this.slug != other.slug) return false

    return true
  }

  public override fun hashCode(): Int = this.slug.hashCode()

  public override fun toString(): String = "GetContactUsQuery(slug=${this.slug})"

  /**
   * @see [app.content.schemas.ContactPageSchema]
   */
  public data class Data(
    public val contactMethods: ContactMethods?,
    public val web: Web?,
    public val phone: Phone?,
    public val emergency: Emergency?,
    public val email: Email?,
  ) : Query.Data

  /**
   * @see [app.content.schemas.ContactPageSchema]
   */
  public data class ContactMethods(
    public val items: List<Item?>?,
  )

  /**
   * @see [app.content.schemas.ContactPageSchema]
   */
  public data class Web(
    public val items: List<Item1?>?,
  ) {
    /**
     * Drops null entries but keeps a null list null: items [a, null, b] gives [a, b], items null
     * gives null, and an empty list stays empty. filterNotNull builds a new list, so items itself
     * is not changed.
     */
    public fun copyItems(): List<Item1>? = this.items?.let { (it).filterNotNull() }
  }

  /**
   * @see [app.content.schemas.ContactPageSchema]
   */
  public data class Phone(
    public val items: List<Item2?>?,
  ) {
    /**
     * Same null handling as Web.copyItems, applied to Item2 entries; ContactMethods has no such
     * helper, so its items still carry nullable entries.
     */
    public fun copyItems(): List<Item2>? = this.items?.let { (it).filterNotNull() }
  }

  /**
   * @see [app.content.schemas.ContactPageSchema]
   */
  public data class Emergency(
    public val items: List<Item3?>?,
  ) {
    /**
     * Same null handling as Web.copyItems, applied to Item3 entries.
     */
    public fun copyItems(): List<Item3>? = this.items?.let { (it).filterNotNull() }
  }

  /**
   * @see [app.content.schemas.ContactPageSchema]
   */
  public data class Email(
    public val items: List<Item4?>?,
  ) {
    /**
     * Same null handling as Web.copyItems, applied to Item4 entries.
     */
    public fun copyItems(): List<Item4>? = this.items?.let { (it).filterNotNull() }
  }

  /**
   * @see [app.content.schemas.ContactPageSchema]
   */
  public data class Item(
    public val content: Content?,
  )

  /**
   * @see [app.content.schemas.ContactPageSchema]
   */
  public data class Item1(
    public val content: Content1?,
  )

  /**
   * @see [app.content.schemas.ContactPageSchema]
   */
  public data class Item2(
    public val content: Content2?,
  )

  /**
   * @see [app.content.schemas.ContactPageSchema]
   */
  public data class Item3(
    public val content: Content3?,
  )

  /**
   * @see [app.content.schemas.ContactPageSchema]
   */
  public data class Item4(
    public val content: Content4?,
  )

  /**
   * @see [app.content.schemas.ContactPageSchema]
   */
  public data class Content(
    public val email: Boolean?,
    public val emergency: Boolean?,
    public val phone: Boolean?,
    public val web: Boolean?,
  )

  /**
   * @see [app.content.schemas.ContactPageSchema]
   */
  public data class Content1(
    public val address: Address?,
  )

  /**
   * @see [app.content.schemas.ContactPageSchema]
   */
  public data class Content2(
    public val phone_numbers: Any?,
    public val subtitle: String?,
    public val title: String?,
    public val extra_links: Any?,
  )

  /**
   * @see [app.content.schemas.ContactPageSchema]
   */
  public data class Content3(
    public val title: String?,
    public val emergencyContact: Any?,
    public val guides: Any?,
  )

  /**
   * @see [app.content.schemas.ContactPageSchema]
   */
  public data class Content4(
    public val title: String?,
    public val subtitle: String?,
    public val emails: Any?,
  )

  /**
   * @see [app.content.schemas.ContactPageSchema]
   */
  public data class Address(
    public val url: String,
  )

  /**
   * Every aliased field sorts by the literal "content.sort_order", written with \" escapes in the
   * Kotlin string, while \$slug stays a GraphQL variable reference rather than Kotlin
   * interpolation; the doc comment above is separate text, so changing the string does not update
   * it.
   */
  public companion object {
    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * query GetContactUs($slug: String!) {
     *   contactMethods: CucontactmethodsItems(
     *     starts_with: $slug, sort_by: "content.sort_order"
     *   ) {
     *     items {
     *       content {
     *         email
     *         emergency
     *         phone
     *         web
     *       }
     *     }
     *   }
     *   web: CuwebcontactItems(starts_with: $slug, sort_by: "content.sort_order") {
     *     items {
     *       content {
     *         address {
     *           url
     *         }
     *       }
     *     }
     *   }
     *   phone: CuphonecontactsItems(starts_with: $slug, sort_by: "content.sort_order") {
     *     items {
     *       content {
     *         phone_numbers
     *         subtitle
     *         title
     *         extra_links
     *       }
     *     }
     *   }
     *   emergency: CuemergencycontactsItems(
     *     starts_with: $slug, sort_by: "content.sort_order"
     *   ) {
     *     items {
     *       content {
     *         title
     *         emergencyContact
     *         guides
     *       }
     *     }
     *   }
     *   email: CuemailcontactsItems(starts_with: $slug, sort_by: "content.sort_order") {
     *     items {
     *       content {
     *         title
     *         subtitle
     *         emails
     *       }
     *     }
     *   }
     * }
     */
    public fun `document`(): String = "query GetContactUs(\$slug: String!) { contactMethods:" +
        " CucontactmethodsItems(starts_with: \$slug, sort_by: \"content.sort_order\") {" +
        " items { content { email emergency phone web } } } web:" +
        " CuwebcontactItems(starts_with: \$slug, sort_by: \"content.sort_order\") { items {" +
        " content { address { url } } } } phone:" +
        " CuphonecontactsItems(starts_with: \$slug, sort_by: \"content.sort_order\") { items {" +
        " content { phone_numbers subtitle title extra_links } } } emergency:" +
        " CuemergencycontactsItems(starts_with: \$slug, sort_by: \"content.sort_order\") {" +
        " items { content { title emergencyContact guides } } } email:" +
        " CuemailcontactsItems(starts_with: \$slug, sort_by: \"content.sort_order\") { items {" +
        " content { title subtitle emails } } } }"
  }
}
