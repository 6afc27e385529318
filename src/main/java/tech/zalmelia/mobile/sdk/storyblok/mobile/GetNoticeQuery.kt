/*
 * Describes the GetNotice GraphQL query for the Apollo client: it takes one slug and asks for
 * notice items whose slug starts with it, each carrying body, button, showIcon, tag and title.
 * Request building goes through document(), name() and serializeVariables(), and the reply is read
 * into Data through adapter() and rootField(). The query uses no alias, so the Data field keeps
 * the schema name NoticeItems.
 */
package tech.zalmelia.mobile.sdk.storyblok.mobile

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.NoticeDataAdapter
import unnamed.NoticeSelections
import unnamed.NoticeVariablesAdapter
import unnamed.RootFieldType

/**
 * query GetNotice($slug: String!) {
 *   NoticeItems(starts_with: $slug) {
 *     items {
 *       content {
 *         body
 *         button
 *         showIcon
 *         tag
 *         title
 *       }
 *     }
 *   }
 * }
 */
data class GetNoticeQuery(val slug: String) : Query<GetNoticeQuery.Data> {
  override fun adapter(): Adapter<Data> = ADAPTER

  override fun document(): String = queryDocument()

  override fun id(): String =
      "e4ad4cc7dfa70eec89a75e6355e7c25d16c61f12fb7e0db2e20bb1235a7d4b1b"

  override fun name(): String = "GetNotice"

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    NoticeVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val NoticeItems: NoticeItems?,
  ) : Query.Data

  data class NoticeItems(
    val items: List<Item?>?,
  ) {
    /**
     * Removes null entries, so [a, null] becomes [a], while a null items list stays null.
     */
    fun copyItems(): List<Item>? = items?.filterNotNull()
  }

  data class Item(
    val content: Content?,
  )

  data class Content(
    val body: String?,
    val button: Any?,
    val showIcon: Boolean?,
    val tag: String?,
    val title: String?,
  )

  companion object {
    private val ADAPTER: Adapter<Data> = NoticeDataAdapter.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", RootFieldType.create())
        .selections(NoticeSelections.root)
        .build()

    /**
     * ${'$'} keeps the dollar sign of the variable name literal instead of starting a Kotlin
     * template.
     */
    fun queryDocument(): String =
        "query GetNotice(${'$'}slug: String!) { NoticeItems(starts_with: ${'$'}slug) { items { content { body button showIcon tag title } } } }"
  }
}
