/*
 * Describes the FlexUpdateBoostCharge mutation, which sends one UpdateBoostChargeInput and reads
 * back the updated device. The Apollo client gets the request text and identifiers from the
 * companion object, and writes input through serializeVariables. It decodes the response with
 * ADAPTER into Data and its nullable UpdateBoostCharge. rootField() gives the same selection set
 * as a tree rooted at the mutation type.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import unnamed.DeviceProvider
import unnamed.DeviceType
import unnamed.FlexUpdateBoostChargeAdapter
import unnamed.FlexUpdateBoostChargeSelections
import unnamed.FlexUpdateBoostChargeVariablesSerializer
import unnamed.MutationType
import unnamed.UpdateBoostChargeInput

/**
 * Data class equality makes two mutations equal whenever their input objects are equal.
 */
public data class FlexUpdateBoostChargeMutation(
  public val input: UpdateBoostChargeInput
) : Mutation<FlexUpdateBoostChargeMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Forwards this operation so the serializer can write input under the variable name that the
    // document declares.
    FlexUpdateBoostChargeVariablesSerializer.serialize(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * updateBoostCharge is null when the server returns null for the field, so callers check it
   * before reading the device.
   */
  public data class Data(
    public val updateBoostCharge: UpdateBoostCharge?
  ) : Mutation.Data

  /**
   * Once the object exists, id, provider and deviceType are all non-null here. This differs from
   * KrakenflexDevice in the deauthenticate mutation, where all three may be null.
   */
  public data class UpdateBoostCharge(
    public val __typename: String,
    public val id: String,
    public val provider: DeviceProvider,
    public val deviceType: DeviceType
  )

  /**
   * ${'$'} in OPERATION_DOCUMENT puts a literal dollar sign before input. All values here are
   * shared by every instance.
   */
  public companion object {
    /**
     * The GraphQL operation ID
     */
    public const val OPERATION_ID: String =
        "0b7cf81333351b4a21bb247b04cce6e122c4f3be092bdab6ca40c032e95861fd"

    /**
     * The minimized single-query document
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation FlexUpdateBoostCharge(${'$'}input: UpdateBoostChargeInput!) { updateBoostCharge(input: ${'$'}input) { __typename id provider deviceType } }"

    /**
     * The operation name
     */
    public const val OPERATION_NAME: String = "FlexUpdateBoostCharge"

    /**
     * obj() adapts the field adapter to a whole JSON object, producing Data.
     */
    private val ADAPTER: Adapter<Data> = FlexUpdateBoostChargeAdapter.obj()

    /**
     * Named data and typed as MutationType.type, this root holds
     * FlexUpdateBoostChargeSelections.root as its children.
     */
    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", MutationType.type).selections(FlexUpdateBoostChargeSelections.root).build()
  }
}
