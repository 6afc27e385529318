/*
 * Describes the GetCyvoNex GraphQL query, which fetches a backend-driven screen by screenId, with
 * optional params and the highest screen version the client supports. Apollo reads the operation
 * text, name and id from the companion object, writes the variables through
 * BackendScreenVariablesSerializer and parses the reply into Data with BackendScreenDataAdapter.
 * The reply carries the screen only through an inline fragment on GenericCyvoNex, whose screenData
 * is a JSON string left for callers to decode.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.BackendScreenDataAdapter
import unnamed.BackendScreenFieldAdapter
import unnamed.BackendScreenParamInput
import unnamed.BackendScreenVariablesSerializer
import unnamed.ControllerListAdapter

/**
 * Variables for GetCyvoNex. The schema type [CyvoNexParamInputType] lets both the list
 * and its entries be null, so params = null and a list containing nulls are separate cases.
 */
data class GetCyvoNexQuery(
  public val screenId: String,
  public val params: List<BackendScreenParamInput?>?,
  public val maxSupportedVersion: Int,
) : Query<GetCyvoNexQuery.Data> {
  public override fun id(): String = 
      "77706be5a38a089124f7e77a7ecd6789706ca21d5619be7790ad776e1abd014f"

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Returns null when params is null, and otherwise a new list with the null entries removed. For
   * example, [a, null, b] gives [a, b], and [null] gives an empty list.
   */
  public fun paramsFilterNotNull(): List<BackendScreenParamInput>? = params?.filterNotNull()

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    BackendScreenVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun rootField(): CompiledField = ROOT_FIELD

  public data class Data(
    public val cyvoNex: CyvoNex?,
  ) : Query.Data

  /**
   * CyvoNex
   *
   * @param onGenericCyvoNex: Displays a generic backend screen
   */
  public data class CyvoNex(
    public val __typename: String,
    public val onGenericCyvoNex: OnGenericCyvoNex,
  )

  /**
   * OnGenericCyvoNex
   *
   * @param screenData: Json serialized data to drive the generic backend screen
   */
  public data class OnGenericCyvoNex(
    public val name: String?,
    public val screenData: String,
  )

  public companion object {
    public const val OPERATION_NAME: String = "GetCyvoNex"

    /**
     * The variable $maxSupportedVersion is passed to the field argument maxVersionSupported.
     * Because the two names differ, renaming either side needs a matching edit in this string.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query GetCyvoNex(\$screenId: ID!, \$params: [CyvoNexParamInputType], \$maxSupportedVersion: Int!) { cyvoNex(screenId: \$screenId, params: \$params, maxVersionSupported: \$maxSupportedVersion) { __typename ... on GenericCyvoNex { name screenData } } }"

    public val ADAPTER: Adapter<Data> = BackendScreenDataAdapter.obj()

    public val ROOT_FIELD: CompiledField = CompiledField.Builder(
      name = "data",
      type = ControllerListAdapter.type()
    ).selections(BackendScreenFieldAdapter.selections()).build()
  }
}
