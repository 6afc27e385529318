/*
 * Describes the DeauthenticateFentaNiaDevice mutation, which sends one
 * DeauthenticateFlexDeviceInput and reads back the affected device. The Apollo client sends the
 * request using the fixed id, document and name from the companion object, and writes input as
 * JSON through serializeVariables. It decodes the reply with ADAPTER into Data, then
 * DeauthenticateFlexDevice, then KrakenflexDevice. Each level below Data is nullable, so callers
 * must check each one before reading device fields.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.fentania

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import unnamed.DeauthenticateFlexDeviceInput
import unnamed.DeauthenticateSmartFlexDeviceAdapter
import unnamed.DeauthenticateSmartFlexDeviceSelections
import unnamed.DeauthenticateSmartFlexDeviceVariablesSerializer
import unnamed.DeviceProvider
import unnamed.DeviceType
import unnamed.MutationType

/**
 * Only input varies between instances, and data class equality compares only that field.
 */
public data class DeauthenticateFentaNiaDeviceMutation(
  public val input: DeauthenticateFlexDeviceInput
) : Mutation<DeauthenticateFentaNiaDeviceMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The serializer gets the whole operation and reads input from it; withDefaultValues is passed
    // through as given.
    DeauthenticateSmartFlexDeviceVariablesSerializer.serialize(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = ADAPTER

  public override fun rootField(): CompiledField = ROOT_FIELD

  public data class Data(
    public val deauthenticateFlexDevice: DeauthenticateFlexDevice?
  ) : Mutation.Data

  public data class DeauthenticateFlexDevice(
    public val __typename: String,
    public val krakenflexDevice: KrakenflexDevice?
  )

  /**
   * Every field except __typename is nullable, so a device can come back without an id, provider
   * or type. provider and deviceType decode into the DeviceProvider and DeviceType types rather
   * than staying raw strings.
   */
  public data class KrakenflexDevice(
    public val __typename: String,
    public val krakenflexDeviceId: String?,
    public val provider: DeviceProvider?,
    public val deviceType: DeviceType?
  )

  /**
   * OPERATION_DOCUMENT uses ${'$'} to put a literal dollar sign before input in the text sent to
   * the server. OPERATION_ID is a fixed string returned by id().
   */
  public companion object {
    /**
     * The GraphQL operation ID
     */
    public const val OPERATION_ID: String =
        "a627d8920b9fe35bab8140417b4a2b66c043475bd5abf5958cb055862f23ec56"

    /**
     * The minimized single-query document
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation DeauthenticateFentaNiaDevice(${'$'}input: DeauthenticateFlexDeviceInput!) { deauthenticateFlexDevice(input: ${'$'}input) { __typename krakenflexDevice { __typename krakenflexDeviceId provider deviceType } } }"

    /**
     * The operation name
     */
    public const val OPERATION_NAME: String = "DeauthenticateFentaNiaDevice"

    /**
     * obj() turns the field adapter into one that handles the whole JSON object for Data.
     */
    private val ADAPTER: Adapter<Data> =
        DeauthenticateSmartFlexDeviceAdapter.obj()

    /**
     * This is the tree that rootField() returns: a root named data of MutationType.type, with the
     * selections from DeauthenticateSmartFlexDeviceSelections.root below it.
     */
    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", MutationType.type).selections(DeauthenticateSmartFlexDeviceSelections.root).build()
  }
}
