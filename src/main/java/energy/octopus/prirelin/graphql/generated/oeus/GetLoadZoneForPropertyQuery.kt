/*
 * Describes a GraphQL query that looks up one property by id and returns the load zone of each of
 * its meter points, as an Apollo Query. LoadZoneVariablesSerializer writes propertyId as the ID!
 * variable, and the shared adapter reads the reply into Data, then Property, then a list of
 * MeterPoint. The outer levels are nullable, so a missing property or meter point list reads as
 * null, while every MeterPoint present carries a non-null loadZone and id.
 */
package energy.octopus.prirelin.graphql.generated.oeus

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AgreementsDataTypes
import unnamed.GetLoadZoneForPropertyDataAdapter
import unnamed.GetLoadZoneForPropertySelections
import unnamed.LoadZone
import unnamed.LoadZoneVariablesSerializer

data class GetLoadZoneForPropertyQuery(
    val propertyId: String,
) : Query<GetLoadZoneForPropertyQuery.Data> {
  override fun id(): String = "3bfe6fa37dcd98ba44db7ae42d71d4080cca6681c67136744bae6771fe0c8b53"

  override fun name(): String = "GetLoadZoneForProperty"

  override fun document(): String = QUERY_DOCUMENT

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance so the serializer reads propertyId, and forwards withDefaultValues
    // unchanged.
    LoadZoneVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val property: Property?,
  ) : Query.Data

  /**
   * loadZone and id are non-null, so every listed meter point has both.
   */
  data class MeterPoint(
    val __typename: String,
    val loadZone: LoadZone,
    val id: String,
  )

  /**
   * id is nullable here even though the lookup itself takes a required id.
   */
  data class Property(
    val __typename: String,
    val meterPoints: List<MeterPoint>?,
    val id: String?,
  ) {
    /**
     * Returns a separate list holding the same MeterPoint references, or null when meterPoints is
     * null.
     */
    fun getMeterPointsCopy(): List<MeterPoint>? = meterPoints?.toList()
  }

  companion object {
    /**
     * The minimized GraphQL document. The un-minimized version is:
     *
     * query GetLoadZoneForProperty($propertyId: ID!) {
     *   property(id: $propertyId) {
     *     __typename
     *     meterPoints {
     *       __typename
     *       loadZone
     *       id
     *     }
     *     id
     *   }
     * }
     */
    val QUERY_DOCUMENT: String
      get() = "query GetLoadZoneForProperty(${'$'}propertyId: ID!) { property(id: ${'$'}propertyId) { __typename meterPoints { __typename loadZone id } id } }"

    private val ADAPTER: Adapter<Data> =
        GetLoadZoneForPropertyDataAdapter.obj()

    /**
     * The root is named data, typed by AgreementsDataTypes.type, with the selection tree from
     * GetLoadZoneForPropertySelections.root beneath it.
     */
    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", AgreementsDataTypes.type)
        .selections(GetLoadZoneForPropertySelections.root)
        .build()
  }
}
