/*
 * Describes the UpdateDeviceSmartControl mutation, which sends a SmartControlInput and reads back
 * only the id of the updated object. SmartControlInputAdapter writes input as the $input variable.
 * UpdateDeviceSmartControlAdapter parses the reply into Data, whose updateDeviceSmartControl field
 * is null when the server returns none.
 */
package app.flex.graphql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.devices.query.UpdateDeviceSmartControlSelections
import app.energy2.MutationSchema
import app.energy2.SmartControlInput
import app.graphql.adapter5.SmartControlInputAdapter
import app.graphql.adapter5.UpdateDeviceSmartControlAdapter

data class UpdateDeviceSmartControlMutation(
  val input: SmartControlInput,
) : Mutation<UpdateDeviceSmartControlMutation.Data> {
  companion object {
    const val OPERATION_ID: String =
        "901654c85b7bd90d3d3142c61cc6f8805f031fbf5472d9b9ca091592c5471839"

    val document: String
      get() = "mutation UpdateDeviceSmartControl(\$input: SmartControlInput!) { updateDeviceSmartControl(input: \$input) { id } }"

    const val OPERATION_NAME: String = "UpdateDeviceSmartControl"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = document

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> =
      UpdateDeviceSmartControlAdapter.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = SmartControlInputAdapter.writeSmartControlInput(writer, this, customScalarAdapters,
      withDefaultValues)

  /**
   * The root selection comes from UpdateDeviceSmartControlSelections, named data and typed as the
   * mutation root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationSchema.mutationType).selections(
          UpdateDeviceSmartControlSelections.updateDeviceSmartControlField).build()

  data class Data(
    val updateDeviceSmartControl: UpdateDeviceSmartControl?,
  ) : Mutation.Data

  /**
   * id is non-null, so a payload without it cannot be represented; only the nullable wrapper field
   * in Data can be absent.
   */
  data class UpdateDeviceSmartControl(
    val id: String,
  )
}
