/*
 * Describes one GraphQL mutation that sends a SmartControlInput to updateDeviceSmartControl and
 * reads back the __typename and id of the result. The flow matches the other mutations here:
 * serializeVariables writes the held input as $input, the runtime sends the document or its id,
 * and ADAPTER turns the response data into Data. Everything except the input comes from companion
 * constants shared by all instances.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.GraphqlTypes
import unnamed.SmartControlDataAdapter
import unnamed.SmartControlInput
import unnamed.SmartControlPayloadSelections
import unnamed.SmartControlVariablesSerializer
import unnamed.objectAdapter

public data class UpdateDeviceSmartControlMutation(
  public val input: SmartControlInput,
) : Mutation<UpdateDeviceSmartControlMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    SmartControlVariablesSerializer.serialize(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun toString(): String = "UpdateDeviceSmartControlMutation(input=$input)"

  public data class Data(
    public val updateDeviceSmartControl: UpdateDeviceSmartControl?,
  ) : Mutation.Data {
    override fun toString(): String = "Data(updateDeviceSmartControl=$updateDeviceSmartControl)"
  }

  /**
   * Holds only __typename and id, the two fields the document selects; __typename names the
   * concrete GraphQL type the server returned.
   */
  public data class UpdateDeviceSmartControl(
    public val __typename: String,
    public val id: String,
  ) {
    override fun toString(): String = "UpdateDeviceSmartControl(__typename=$__typename, id=$id)"
  }

  public companion object {
    public val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdateDeviceSmartControl(\$input: SmartControlInput!) { updateDeviceSmartControl(input: \$input) { __typename id } }"

    public const val OPERATION_ID: String =
        "33ca3d9208c4d5663f5345e683f827f1b60eeef611182da3e8aec16e406a0c41"

    public const val OPERATION_NAME: String = "UpdateDeviceSmartControl"

    /**
     * Initialized when the companion is first loaded and returned by adapter() for every instance,
     * so no adapter is created per call.
     */
    public val ADAPTER: Adapter<Data> = SmartControlDataAdapter.objectAdapter()

    public val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", GraphqlTypes.mutationType)
            .selections(SmartControlPayloadSelections.root)
            .build()
  }
}
