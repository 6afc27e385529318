/*
 * Describes a GraphQL mutation that deletes one push-notification binding described by the given
 * input and reads back only its status. The runtime writes input as the $input variable via
 * serializeVariables, sends the text from document(), and parses the reply into Data with ADAPTER.
 * rootField() returns a field named "data" that is built once in the companion and shared by every
 * instance.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.DeletePushNotificationBindingInput
import unnamed.DeletePushNotificationBindingType
import unnamed.MutationObjectTypes
import unnamed.PushNotificationBindingStatus
import unnamed.UnregisterPushDataAdapter
import unnamed.UnregisterPushVariablesSerializer

data class UnregisterPushNotificationBindingMutation(
  val input: DeletePushNotificationBindingInput,
) : Mutation<UnregisterPushNotificationBindingMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    UnregisterPushVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField = ROOT_FIELD

  companion object {
    const val OPERATION_ID: String = "61a5548263148ae9948540660d531e3fabc9d25657c7a3b43e1a4d4ad8c1ed73"

    const val OPERATION_NAME: String = "UnregisterPushNotificationBinding"

    /**
     * The selection asks only for __typename and status, so Data carries nothing else about the
     * removed binding.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation UnregisterPushNotificationBinding(\$input: DeletePushNotificationBindingInput!) { deletePushNotificationBinding(input: \$input) { __typename status } }"

    val ADAPTER: Adapter<Data> =
      UnregisterPushDataAdapter.obj()

    val ROOT_FIELD: CompiledField =
      CompiledField.Builder("data", MutationObjectTypes.type()).selections(DeletePushNotificationBindingType.type()).build()
  }

  /**
   * Both deletePushNotificationBinding and its status are nullable, so a reply without either
   * still parses and callers must check both levels.
   */
  data class Data(
    val deletePushNotificationBinding: DeletePushNotificationBinding?,
  ) : Mutation.Data

  data class DeletePushNotificationBinding(
    val __typename: String,
    val status: PushNotificationBindingStatus?,
  )
}
