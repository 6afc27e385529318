/*
 * Defines a GraphQL query with no variables that fetches a nullable list of Cyvo Nex event ids.
 * With nothing to send, serializeVariables writes nothing, and equality depends only on the class.
 * A response is parsed by ADAPTER into Data, and ROOT_FIELD describes the single selected field.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.GetAvailableBackendScreenEventsDataAdapter
import unnamed.GetAvailableBackendScreenEventsSelections
import com.apollographql.apollo.api.json.JsonWriter
import unnamed.ObjectTypes

class GetAvailableCyvoNexEventsQuery : Query<GetAvailableCyvoNexEventsQuery.Data> {
  override fun adapter(): Adapter<Data> = ADAPTER

  override fun document(): String = OPERATION_DOCUMENT

  // The query has no fields, so any two instances are equal.
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Hashing the class keeps equal instances on the same hash, matching equals.
   */
  override fun hashCode(): Int = GetAvailableCyvoNexEventsQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun name(): String = "GetAvailableCyvoNexEvents"

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * The body is empty because there are no variables, so the writer is left untouched.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * A null list and an empty list are different results here.
   */
  data class Data(
    val cyvoNexEventIds: List<String>?,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "4f6c1597daa2fe574a808c7c6eb3fff15d29fe82c2544b51067f217a17ac0d41"

    /**
     * The document selects only cyvoNexEventIds, which is the one field of Data.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetAvailableCyvoNexEvents { cyvoNexEventIds }"

    private val ADAPTER: Adapter<Data> =
        GetAvailableBackendScreenEventsDataAdapter.obj()

    /**
     * rootField() returns this field, named "data" with the root selections.
     */
    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", ObjectTypes.type).selections(GetAvailableBackendScreenEventsSelections.root).build()
  }
}
