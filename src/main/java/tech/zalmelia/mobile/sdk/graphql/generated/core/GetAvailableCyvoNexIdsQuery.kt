/*
 * Defines a GraphQL query with no variables that fetches a nullable list of Cyvo Nex ids.
 * serializeVariables writes nothing, so any two instances are interchangeable, and equals and
 * hashCode depend only on the class. ADAPTER parses the response into Data, and ROOT_FIELD holds
 * the matching selection.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.GetAvailableBackendScreenIdsDataAdapter
import unnamed.GetAvailableBackendScreenIdsSelections
import com.apollographql.apollo.api.json.JsonWriter
import unnamed.ObjectTypes

class GetAvailableCyvoNexIdsQuery : Query<GetAvailableCyvoNexIdsQuery.Data> {
  override fun adapter(): Adapter<Data> = ADAPTER

  override fun document(): String = OPERATION_DOCUMENT

  // The query has no fields, so any two instances are equal.
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Using the class hash keeps hashCode consistent with the class-only equals.
   */
  override fun hashCode(): Int = GetAvailableCyvoNexIdsQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun name(): String = "GetAvailableCyvoNexIds"

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * The body is empty because the document declares no variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * The list is nullable, so a missing list reads as null rather than empty.
   */
  data class Data(
    val cyvoNexIds: List<String>?,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "7a0b7d77ce596f2fc8197b9de468c54636da88f1bbce8c94dff212c6355bae5c"

    /**
     * The single selected field, cyvoNexIds, lines up with Data's only property.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetAvailableCyvoNexIds { cyvoNexIds }"

    private val ADAPTER: Adapter<Data> =
        GetAvailableBackendScreenIdsDataAdapter.obj()

    /**
     * rootField() returns this field, named "data" with the root selections.
     */
    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", ObjectTypes.type).selections(GetAvailableBackendScreenIdsSelections.root).build()
  }
}
