/*
 * Defines an Apollo GraphQL query for direct-debit banner items whose slug starts with the given
 * value. Variables are written by BankSerializer, and the response is parsed by the adapter in
 * ADAPTER. The result nests Data, DirectdebitbannerItems, Item and Content, each nullable. The
 * Kotlin class is GetTalleTecBannerQuery, but the operation it sends is named GetTalleTecBanner.
 */
package tech.zalmelia.mobile.sdk.storyblok.mobile

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.BankDataAdapter
import unnamed.BankListType
import unnamed.BankSerializer
import unnamed.QueryRootType
import unnamed.VariablesJsonWriter

data class GetTalleTecBannerQuery(
  val slug: String
) : Query<GetTalleTecBannerQuery.Data> {
  /**
   * id(), document() and name() each return a companion constant, so every instance reports the
   * same operation whatever its slug.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = GetTalleTecBannerQuery.Companion.ROOT_FIELD

  override fun serializeVariables(
    writer: VariablesJsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    BankSerializer.serializeVariables(
      writer,
      this,
      customScalarAdapters,
      withDefaultValues
    )
  }

  override fun adapter(): Adapter<GetTalleTecBannerQuery.Data> = GetTalleTecBannerQuery.Companion.ADAPTER

  override fun toString(): String = "GetTalleTecBannerQuery(slug=$slug)"

  data class Data(
    val data: DirectdebitbannerItems?,
  ) : Query.Data {
    override fun toString(): String = "Data(DirectdebitbannerItems=$data)"
  }

  data class DirectdebitbannerItems(
    val items: List<Item>?,
  ) {
    override fun toString(): String = "DirectdebitbannerItems(items=$items)"
  }

  data class Item(
    val content: Content?,
  ) {
    override fun toString(): String = "Item(content=$content)"
  }

  /**
   * text, has_button and article mirror the three fields selected under content. A null has_button
   * is not the same as false. article is Any?, so its structure is left to the caller.
   */
  data class Content(
    val text: String?,
    val has_button: Boolean?,
    val article: Any?,
  ) {
    override fun toString(): String = "Content(text=$text, has_button=$has_button, article=$article)"
  }

  public companion object {
    private val ADAPTER: Adapter<GetTalleTecBannerQuery.Data> = BankDataAdapter.obj()

    /**
     * Names the root field data on the query root type with the selections from BankListType.root,
     * and rootField() returns it.
     */
    private val ROOT_FIELD: CompiledField =
      CompiledField.Builder("data", QueryRootType.type)
        .selections(BankListType.root)
        .build()

    /**
     * The minimized GraphQL document. Formatted:
     *
     * ```
     * query GetTalleTecBanner($slug: String!) {
     *   DirectdebitbannerItems(starts_with: $slug) {
     *     items {
     *       content {
     *         text
     *         has_button
     *         article
     *       }
     *     }
     *   }
     * }
     * ```
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetTalleTecBanner(\$slug: String!) { DirectdebitbannerItems(starts_with: \$slug) { items { content { text has_button article } } } }"

    public const val OPERATION_ID: String =
      "67307a019b0e82db693c062d07d915b1e349e631b8df8ceebd6d8e451f0ba133"

    /**
     * This must match the operation name inside OPERATION_DOCUMENT, not the Kotlin class name,
     * which carries an extra Query suffix.
     */
    public const val OPERATION_NAME: String = "GetTalleTecBanner"
  }
}
