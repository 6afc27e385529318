/*
 * Describes a GraphQL mutation that reports a screen event to the backend and receives an optional
 * action in reply. Apollo sends document(), the id and the name, writes the input through
 * VariablesSerializer, and parses the reply into Data via ADAPTER. The action selection uses a
 * fragment with one branch per action kind (screen, deeplink, event, link or close), each reading
 * its own fields.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation

import unnamed.ActionType
import unnamed.BackendScreenEventInput
import unnamed.DataAdapter
import unnamed.RootAdapter
import unnamed.StringType
import unnamed.VariablesSerializer

data class CyvoNexEventMutation(
  val input: BackendScreenEventInput,
) : Mutation<CyvoNexEventMutation.Data> {
  override fun id(): String = "70d768cc9c69731f5b43ad5b0c3473c1068c22f133fe04bc9a5187e6966b5fa8"

  override fun document(): String = Companion.document

  override fun name(): String = "CyvoNexEvent"

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = VariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)

  data class Data(
    val cyvoNexEvent: CyvoNexEvent?,
  ) : Mutation.Data

  /**
   * action is nullable, so an event may come back with no action; both this level and the inner
   * one select __typename.
   */
  data class CyvoNexEvent(
    val __typename: String,
    val action: Action?,
  )

  /**
   * The inner action field holds the fragment result as ActionType, whose per-kind fields are
   * those listed in document.
   */
  data class Action(
    val __typename: String,
    val action: ActionType,
  )

  companion object {
    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", StringType.type).selections(RootAdapter.root)
        .build()

    val ADAPTER: Adapter<Data> = DataAdapter.obj()

    /**
     * GraphQL document sent for this operation.
     */
    val document: String
      get() = "mutation CyvoNexEvent(\$input: BackendScreenEventInput!) { cyvoNexEvent(input: \$input) { __typename action { __typename ...action } } }  fragment action on ActionType { __typename ... on ScreenActionType { screenId params { __typename key value } allowBack } ... on DeeplinkActionType { url } ... on CyvoNexEventActionType { eventId params { __typename key value } } ... on LinkActionType { url } ... on CloseActionType { id } }"
  }
}
