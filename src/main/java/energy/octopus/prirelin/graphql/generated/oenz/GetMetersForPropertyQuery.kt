/*
 * Describes the GetMetersForProperty GraphQL query to Apollo: it takes a property ID, sends the
 * query text with that variable, and parses the reply into a Property holding its meter points.
 * Requests come from document() and serializeVariables(); responses are read through adapter() and
 * rootSelection, both built once in the companion.
 */
package energy.octopus.prirelin.graphql.generated.oenz

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.CompiledTypes
import unnamed.GetMetersForPropertyDataAdapter
import unnamed.GetMetersForPropertyVariablesSerializer
import unnamed.PropertySelections

/**
 * propertyId is sent as the $propertyId variable, declared ID! in queryText, so the server needs a
 * value for it.
 */
data class GetMetersForPropertyQuery(
    val propertyId: String,
) : Query<GetMetersForPropertyQuery.Data> {
  companion object {
    private val responseAdapter: Adapter<Data> =
        GetMetersForPropertyDataAdapter.obj()
    private val rootSelection: CompiledField = CompiledField.Builder(
        "data", CompiledTypes.objectType()
    ).selections(PropertySelections.list()).build()

    fun queryText(): String =
        "query GetMetersForProperty(${'$'}propertyId: ID!) { property(id: ${'$'}propertyId) { __typename meterPoints { __typename id marketIdentifier } id } }"
  }

  override fun adapter(): Adapter<Data> = responseAdapter

  override fun document(): String = queryText()

  override fun id(): String = "c94150e15c8a52a4661edb2d5a5c83bbc5eebb9a7c8dab10f36eaa4200ee6b24"

  override fun name(): String = "GetMetersForProperty"

  override fun rootField(): CompiledField = rootSelection

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = GetMetersForPropertyVariablesSerializer.serialize(
      writer, this, customScalarAdapters, withDefaultValues
  )

  data class Data(
    val property: Property?,
  ) : Query.Data

  /**
   * A null meterPoints differs from an empty list, and each MeterPoint in the list is non-null.
   */
  data class Property(
    val __typename: String,
    val meterPoints: List<MeterPoint>?,
    val id: String?,
  )

  data class MeterPoint(
    val __typename: String,
    val id: String?,
    val marketIdentifier: String,
  )
}
