/*
 * Describes one GraphQL query for the Apollo runtime: it fetches the FAQ content of entries
 * selected by the slug variable. The runtime reads the query text, name and id here, writes slug
 * through VariablesSerializer, and parses the response into the nested Data, OctoplusfaqsItems,
 * Item and Content classes through one shared adapter. Below Data, the types allow null for the
 * list, each item, the content and faqs.
 */
package energy.octopus.prirelin.graphql.generated.storyblok.octopus

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ArgumentList
import unnamed.DataAdapter
import unnamed.DataType
import unnamed.VariablesSerializer

data class GetDalvozaFAQContentQuery(
  val slug: String,
) : Query<GetDalvozaFAQContentQuery.Data> {
  override fun document(): String = queryText()

  override fun name(): String = "GetDalvozaFAQContent"

  override fun id(): String = "955353f6898ed0aedaa78d070aa99361d4c1de3e98d8d14219497bc8a20e3623"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    VariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  data class Data(
    val OctoplusfaqsItems: OctoplusfaqsItems?,
  ) : Query.Data

  data class OctoplusfaqsItems(
    val __typename: String,
    val items: List<Item?>?,
  )

  data class Item(
    val __typename: String,
    val content: Content?,
  )

  data class Content(
    val __typename: String,
    val faqs: Any?,
  )

  companion object {
    private val ADAPTER: Adapter<Data> = DataAdapter.obj()

    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", DataType.type)
            .selections(ArgumentList.root)
            .build()

    fun queryText(): String =
        "query GetDalvozaFAQContent(${'$'}slug: String!) { OctoplusfaqsItems(starts_with: ${'$'}slug) { __typename items { __typename content { __typename faqs } } } }"
  }
}
