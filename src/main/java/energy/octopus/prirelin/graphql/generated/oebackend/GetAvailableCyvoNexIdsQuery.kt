/*
 * Describes a variable-free GraphQL query that fetches the cyvoNexIds string list and parses the
 * reply into Data through the shared ADAPTER.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ControllerListAdapter
import unnamed.GetAvailableBackendScreenIdsAdapter
import unnamed.GetAvailableBackendScreenIdsSelections

/**
 * AUTO-GENERATED FILE. DO NOT MODIFY.
 */
class GetAvailableCyvoNexIdsQuery : Query<GetAvailableCyvoNexIdsQuery.Data> {
  override fun document(): String = documentText()

  override fun name(): String = "GetAvailableCyvoNexIds"

  override fun id(): String = "7a0b7d77ce596f2fc8197b9de468c54636da88f1bbce8c94dff212c6355bae5c"

  /**
   * Left empty because the query declares no variables, so nothing is added to the request JSON.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Instances carry no state, so equality is by class only: null gives false, and any two
   * instances compare equal and share one hashCode.
   */
  override fun equals(other: Any?): Boolean =
      other?.let { this::class.java == it::class.java } ?: false

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * The whole list may be null, and so may any single entry in it.
   */
  data class Data(
    val cyvoNexIds: List<String?>?
  ) : Query.Data

  companion object {
    fun documentText(): String = "query GetAvailableCyvoNexIds { cyvoNexIds }"

    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ControllerListAdapter.type()).selections(
        GetAvailableBackendScreenIdsSelections.rootSelections()).build()

    val ADAPTER: Adapter<Data> =
        GetAvailableBackendScreenIdsAdapter.obj()
  }
}
