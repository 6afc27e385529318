/*
 * Wraps one GraphQL mutation that sends an UpdateIsChargingDurationCappedInput and receives the
 * __typename and id of the changed object. The runtime calls serializeVariables to turn the held
 * input into the $input variable, sends the document or its id under OPERATION_NAME, and parses
 * the reply with ADAPTER into Data, whose single field may be null. The companion holds every
 * piece that does not depend on the input, so instances differ only in what they send.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.GraphqlTypes
import unnamed.UpdateIsChargingDurationCappedDataAdapter
import unnamed.UpdateIsChargingDurationCappedInput
import unnamed.UpdateIsChargingDurationCappedPayloadSelections
import unnamed.UpdateIsChargingDurationCappedVariablesSerializer
import unnamed.objectAdapter

public data class UpdateDeviceIsChargingDurationCappedMutation(
  public val input: UpdateIsChargingDurationCappedInput,
) : Mutation<UpdateDeviceIsChargingDurationCappedMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    UpdateIsChargingDurationCappedVariablesSerializer.serialize(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun toString(): String = "UpdateDeviceIsChargingDurationCappedMutation(input=$input)"

  public data class Data(
    public val updateIsChargingDurationCapped: UpdateIsChargingDurationCapped?,
  ) : Mutation.Data {
    override fun toString(): String =
        "Data(updateIsChargingDurationCapped=$updateIsChargingDurationCapped)"
  }

  public data class UpdateIsChargingDurationCapped(
    public val __typename: String,
    public val id: String,
  ) {
    override fun toString(): String =
        "UpdateIsChargingDurationCapped(__typename=$__typename, id=$id)"
  }

  public companion object {
    public val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdateDeviceIsChargingDurationCapped(\$input: UpdateIsChargingDurationCappedInput!) { updateIsChargingDurationCapped(input: \$input) { __typename id } }"

    /**
     * Returned by id() for every instance; as a const it is inlined at compile time into any
     * caller that names it directly.
     */
    public const val OPERATION_ID: String =
        "cf7c1a7bd94911c425df1f3a0cbc890c71e1152d85bab365a6c2ae307819157a"

    /**
     * Matches the operation name written in OPERATION_DOCUMENT, which differs from the root field
     * name updateIsChargingDurationCapped that Data exposes.
     */
    public const val OPERATION_NAME: String = "UpdateDeviceIsChargingDurationCapped"

    public val ADAPTER: Adapter<Data> =
        UpdateIsChargingDurationCappedDataAdapter.objectAdapter()

    /**
     * Built once as a field named data of the mutation root type, with child selections taken from
     * the payload selections object, and returned by rootField().
     */
    public val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", GraphqlTypes.mutationType)
            .selections(UpdateIsChargingDurationCappedPayloadSelections.root)
            .build()
  }
}
