/*
 * Describes a GraphQL query with no variables that fetches a list of cyvoNexEventIds strings.
 * Since the class holds no state, serializeVariables writes nothing and equality depends only on
 * the class, so any two instances are interchangeable; the reply is parsed by the shared ADAPTER
 * into Data.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ControllerListAdapter
import unnamed.GetAvailableBackendScreenEventsAdapter
import unnamed.GetAvailableBackendScreenEventsSelections

/**
 * AUTO-GENERATED FILE. DO NOT MODIFY.
 */
class GetAvailableCyvoNexEventsQuery : Query<GetAvailableCyvoNexEventsQuery.Data> {
  override fun document(): String = documentText()

  override fun name(): String = "GetAvailableCyvoNexEvents"

  override fun id(): String = "4f6c1597daa2fe574a808c7c6eb3fff15d29fe82c2544b51067f217a17ac0d41"

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * Returns false for null and true for any other instance of this class; hashCode uses the class
   * alone, so equal instances hash alike.
   */
  override fun equals(other: Any?): Boolean =
      other?.let { this::class.java == it::class.java } ?: false

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Both the list and each of its elements are nullable, so a reply may hold null entries or no
   * list at all.
   */
  data class Data(
    val cyvoNexEventIds: List<String?>?
  ) : Query.Data

  companion object {
    fun documentText(): String = "query GetAvailableCyvoNexEvents { cyvoNexEventIds }"

    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ControllerListAdapter.type()).selections(
        GetAvailableBackendScreenEventsSelections.rootSelections()).build()

    val ADAPTER: Adapter<Data> =
        GetAvailableBackendScreenEventsAdapter.obj()
  }
}
