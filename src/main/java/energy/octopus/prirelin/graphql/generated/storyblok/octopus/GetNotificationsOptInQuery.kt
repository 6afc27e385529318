/*
 * Describes a GraphQL query that fetches SolbeniaItems whose slug starts with the given slug and
 * reads the title, body and two button texts of each item's content. The companion object holds
 * the fixed id, name, query text, response adapter and root field returned by the Query overrides,
 * and NotificationsOptInVariablesSerializer writes slug from this instance. Results arrive as
 * nested nullable data classes: Data, then SolbeniaItems, a list of Item, then Content.
 */
package energy.octopus.prirelin.graphql.generated.storyblok.octopus

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CollectionUtils
import unnamed.NotificationsOptInDataAdapter
import unnamed.NotificationsOptInFields
import unnamed.NotificationsOptInTypes
import unnamed.NotificationsOptInVariablesSerializer

data class GetNotificationsOptInQuery(val slug: String) : Query<GetNotificationsOptInQuery.Data> {

  companion object{

     const val OPERATION_ID: String =
            "26920b03d71d6e6d1bd4d4077314dc83f93581a74abd2fbf1f4cd0602511a1b5"

     const val OPERATION_NAME: String =
            "GetNotificationsOptIn"

     /**
      * slug is sent to the starts_with argument, so it acts as a prefix and may match several
      * items rather than one, and it is declared non-null, like the slug property.
      */
     val OPERATION_DOCUMENT: String
      get() = "query GetNotificationsOptIn(\$slug: String!) { SolbeniaItems(starts_with: \$slug) { __typename items { __typename content { __typename title body positive_btn negative_btn } } } }"

     private val ADAPTER: Adapter<Data> = NotificationsOptInDataAdapter.obj()

    @Suppress("UNUSED_EXPRESSION")
      internal val ROOT_FIELD: CompiledField = CompiledField.Builder("data", NotificationsOptInTypes.queryType()).selections(NotificationsOptInFields.fields()).build()
  }

  override fun adapter() = ADAPTER

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues:Boolean): Unit = NotificationsOptInVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)

  data class Data(
    val SolbeniaItems: SolbeniaItems?
  ) : Query.Data

  data class SolbeniaItems(
    val __typename: String,
    val items: List<Item>?
  ) {
    /**
     * Returns null when items is null, and otherwise hands the list to CollectionUtils.toList and
     * returns its result.
     */
    fun copyItems(): List<Item>? = items?.let { CollectionUtils.toList(it) }
  }

  data class Item(
    val __typename: String,
    val content: Content?
  )

  /**
   * @param title Title of the notification
   * @param body Body of the notification
   * @param positive_btn Text of the positive button
   * @param negative_btn Text of the negative button
   */
  data class Content(
    val __typename: String,
    val title: String?,
    val body: String?,
    val positive_btn: String?,
    val negative_btn: String?
  )

}
