/*
 * Describes one GraphQL mutation that sends an UpdateDeviceGridExportInput and reads back the
 * __typename and id of the updated object. A client runtime holding an instance reads the
 * operation text, name and id from it, calls serializeVariables to write the input as the $input
 * variable, and decodes the response through ADAPTER into Data. The operation constants live in
 * the companion, so every instance shares one adapter and one root field. The instance itself
 * carries only the input, which is also the sole basis of its data-class equality.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.GraphqlTypes
import unnamed.UpdateDeviceGridExportDataAdapter
import unnamed.UpdateDeviceGridExportInput
import unnamed.UpdateDeviceGridExportPayloadSelections
import unnamed.UpdateDeviceGridExportVariablesSerializer
import unnamed.objectAdapter

public data class UpdateDeviceGridExportMutation(
  public val input: UpdateDeviceGridExportInput,
) : Mutation<UpdateDeviceGridExportMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writing is handed to the serializer, which receives this whole mutation so it can read
    // input; withDefaultValues is forwarded unchanged.
    UpdateDeviceGridExportVariablesSerializer.serialize(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun toString(): String = "UpdateDeviceGridExportMutation(input=$input)"

  public data class Data(
    public val updateDeviceGridExport: UpdateDeviceGridExport?,
  ) : Mutation.Data {
    override fun toString(): String = "Data(updateDeviceGridExport=$updateDeviceGridExport)"
  }

  public data class UpdateDeviceGridExport(
    public val __typename: String,
    public val id: String,
  ) {
    override fun toString(): String = "UpdateDeviceGridExport(__typename=$__typename, id=$id)"
  }

  public companion object {
    public val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdateDeviceGridExport(\$input: UpdateDeviceGridExportInput!) { updateDeviceGridExport(input: \$input) { __typename id } }"

    public const val OPERATION_ID: String =
        "3127180e29b3f3e85dc28f3b3e10d5a55578d6172365cd42bf19b90b6dbf5b3e"

    public const val OPERATION_NAME: String = "UpdateDeviceGridExport"

    public val ADAPTER: Adapter<Data> = UpdateDeviceGridExportDataAdapter.objectAdapter()

    public val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", GraphqlTypes.mutationType)
            .selections(UpdateDeviceGridExportPayloadSelections.root)
            .build()
  }
}
