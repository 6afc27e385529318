/*
 * Describes the GetCyvoNex GraphQL query for an Apollo client. The constructor holds the three
 * query variables, and serializeVariables hands them to GetBackendScreenQueryVariablesAdapter. The
 * client sends document() or id(), then uses rootField() for the compiled selection tree and
 * adapter() to decode the JSON response into Data, CyvoNex and its three typed branches. Shared
 * state is limited to the companion values, which every instance reuses.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.BackendScreenAdapter
import unnamed.BackendScreenParamInputType
import unnamed.GetBackendScreenDataAdapter
import unnamed.GetBackendScreenQueryVariablesAdapter
import unnamed.ObjectTypes

public data class GetCyvoNexQuery(
  public val screenId: String,
  public val params: List<BackendScreenParamInputType?>?,
  public val maxSupportedVersion: Int,
) : Query<GetCyvoNexQuery.Data> {
  public override fun document(): String = QUERY_DOCUMENT

  public override fun name(): String = "GetCyvoNex"

  public override fun id(): String = "68de47f6e16f9cc8dbe494aeee6f0e4de2524f0ef4b512f5a05fd73a8563db84"

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GetBackendScreenQueryVariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Returns null when params is null; otherwise it returns a new list without the null entries, so
   * [a, null, b] becomes [a, b], and params itself is left as it was.
   */
  public fun paramsFilterNotNull(): List<BackendScreenParamInputType>? = params?.filterNotNull()

  public data class Data(
    public val cyvoNex: CyvoNex?,
  ) : Query.Data

  /**
   * __typename carries the concrete type name returned by the server. Each on* field matches one
   * inline fragment in QUERY_DOCUMENT that selects name and screenData, which lets the caller see
   * which type condition applies.
   */
  public data class CyvoNex(
    public val __typename: String,
    public val onComponentListType: OnComponentListType?,
    public val onGenericCyvoNex: OnGenericCyvoNex?,
    public val onFormScreenType: OnFormScreenType?,
  )

  public data class OnComponentListType(
    public val name: String,
    public val screenData: String?,
  )

  public data class OnGenericCyvoNex(
    public val name: String,
    public val screenData: String?,
  )

  public data class OnFormScreenType(
    public val name: String,
    public val screenData: String?,
  )

  public companion object {
    /**
     * Built once when the companion is initialised and shared by every query instance; its
     * selections come from BackendScreenAdapter.root().
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder(
        name = "data",
        type = ObjectTypes.Query.type()
      )
      .selections(BackendScreenAdapter.root())
      .build()

    private val ADAPTER: Adapter<Data> = GetBackendScreenDataAdapter.obj()

    /**
     * The dollar signs are escaped so that Kotlin keeps them as literal text instead of treating
     * them as string templates. The variable maxSupportedVersion is passed to the field argument
     * named maxVersionSupported, so renaming either side means editing this string.
     */
    public val QUERY_DOCUMENT: String
      get() = "query GetCyvoNex(\$screenId: ID!, \$params: [BackendScreenParamInputType], \$maxSupportedVersion: Int!) { cyvoNex(screenId: \$screenId, params: \$params, maxVersionSupported: \$maxSupportedVersion) { __typename ... on ComponentListType { name screenData } ... on GenericCyvoNex { name screenData } ... on FormScreenType { name screenData } } }"
  }
}
