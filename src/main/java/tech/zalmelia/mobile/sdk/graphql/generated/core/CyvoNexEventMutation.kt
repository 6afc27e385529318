/*
 * Describes the GraphQL mutation that reports a screen event and receives an optional action to
 * perform next. As in the other operations, each override hands Apollo a constant from the
 * companion object. The input is written by the screen-event variables serializer, and responses
 * are parsed by the matching data adapter into the nested Data, CyvoNexEvent and Action classes.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.ActionType
import unnamed.BackendScreenEventDataAdapter
import unnamed.BackendScreenEventInput
import unnamed.BackendScreenEventSelections
import unnamed.BackendScreenEventVariables
import unnamed.FieldTypes

data class CyvoNexEventMutation(
    val input: BackendScreenEventInput,
) : Mutation<CyvoNexEventMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    BackendScreenEventVariables.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * This is nullable, so callers must handle a response where cyvoNexEvent came back null.
   */
  data class Data(
      val cyvoNexEvent: CyvoNexEvent?,
  ) : Mutation.Data

  /**
   * Action is nullable, so a returned event may carry no action at all.
   */
  data class CyvoNexEvent(
      val __typename: String,
      val action: Action?,
  )

  /**
   * The ActionType value comes from the action fragment, which branches on the concrete type:
   * screen, deeplink, event, link, close or input-field-error actions, each selecting its own
   * fields.
   */
  data class Action(
      val __typename: String,
      val action: ActionType,
  )

  companion object {
    const val OPERATION_ID: String =
        "e72247a53cb24a8230bd5ed9311d8f2efbb37b19f2a281f89263e8b9190cfab7"

    /**
     * Within the input-field-error branch, screenId is aliased to optionalScreenId, so the
     * response key for that field differs from the schema name.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CyvoNexEvent(\$input: BackendScreenEventInput!) { cyvoNexEvent(input: \$input) { __typename action { __typename ...action } } }  fragment action on ActionType { __typename ... on ScreenActionType { screenId params { __typename key value } allowBack } ... on DeeplinkActionType { url } ... on CyvoNexEventActionType { eventId params { __typename key value } } ... on LinkActionType { url } ... on CloseActionType { id } ... on ShowInputFieldErrorsActionType { id optionalScreenId: screenId errors { __typename inputFieldKey inputFieldValue errorMessage } } }"

    const val OPERATION_NAME: String = "CyvoNexEvent"

    private val ADAPTER: Adapter<Data> = BackendScreenEventDataAdapter.obj()

    private val ROOT_FIELD: CompiledField = CompiledField.Builder(
            "data", FieldTypes.mutationType
        ).selections(BackendScreenEventSelections.root).build()
  }
}
