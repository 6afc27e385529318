/*
 * Describes a GraphQL query for electricity fact label links for one product, as an Apollo Query
 * whose constructor values are the query's variables. FactLabelsVariablesSerializer writes those
 * values, and the shared adapter reads the reply into Data, a nullable list of FactLabel entries.
 * The adapter and root field are built once in the companion and shared by every instance.
 */
package energy.octopus.prirelin.graphql.generated.oeus

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.AgreementsDataTypes
import unnamed.EflLanguage
import unnamed.FactLabelsVariablesSerializer
import unnamed.GetElectricityFactLabelsDataAdapter
import unnamed.GetElectricityFactLabelsSelections
import unnamed.ServiceProvider

/**
 * language and productId are non-null to match the required EFLLanguage! and ID! variables, while
 * serviceProvider may be null because the query declares it without a bang.
 */
data class GetElectricityFactLabelsQuery(
    val language: EflLanguage,
    val productId: String,
    val serviceProvider: ServiceProvider?,
) : Query<GetElectricityFactLabelsQuery.Data> {
  /**
   * Returns a fixed string, the same for every instance whatever its variable values.
   */
  override fun id(): String = "4d797bd828abec87e89cbf588da8b4ded2b7d262c8ad7523ce3076c0175c0863"

  override fun name(): String = "GetElectricityFactLabels"

  override fun document(): String = QUERY_DOCUMENT

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance so the serializer can read all three fields, and forwards
    // withDefaultValues unchanged.
    FactLabelsVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val efls: List<FactLabel>?,
  ) : Query.Data {
    /**
     * Returns a separate list holding the same FactLabel references, or null when efls is null.
     */
    fun getEflsCopy(): List<FactLabel>? = efls?.toList()
  }

  data class FactLabel(
    val __typename: String,
    val url: String?,
  ) {
    // The string form carries the GraphQL type name.
    override fun toString(): String = "Efl(__typename=$__typename, url=$url)"
  }

  companion object {
    /**
     * The minimized GraphQL document. The un-minimized version is:
     *
     * query GetElectricityFactLabels($language: EFLLanguage!, $productId: ID!, $serviceProvider: ServiceProvider) {
     *   efls(language: $language, productId: $productId, serviceProvider: $serviceProvider) {
     *     __typename
     *     url
     *   }
     * }
     */
    val QUERY_DOCUMENT: String
      get() = "query GetElectricityFactLabels(${'$'}language: EFLLanguage!, ${'$'}productId: ID!, ${'$'}serviceProvider: ServiceProvider) { efls(language: ${'$'}language, productId: ${'$'}productId, serviceProvider: ${'$'}serviceProvider) { __typename url } }"

    /**
     * obj() wraps the data adapter so it reads and writes the response's data object.
     */
    private val ADAPTER: Adapter<Data> =
        GetElectricityFactLabelsDataAdapter.obj()

    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", AgreementsDataTypes.type)
        .selections(GetElectricityFactLabelsSelections.root)
        .build()
  }
}
