/*
 * Describes a GraphQL mutation that sends one DeauthenticateChargePointInput and reads back the
 * deauthenticated charge point's timestamps and device UUID. The Apollo client takes the operation
 * text, name and id from this object, writes the input through serializeVariables, and parses the
 * JSON reply with ADAPTER into the nested Data, DeauthenticateChargePoint and
 * DeauthenticatedChargePoint classes. ROOT_FIELD and ADAPTER are built once in the companion and
 * shared by every instance.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.DateTimeAdapter
import unnamed.DeauthenticateChargePointInput
import unnamed.DeauthenticateChargePointMutationAdapter
import unnamed.DeauthenticateChargePointSelections
import unnamed.DeauthenticateChargePointVariablesSerializer
import unnamed.StringType

/**
 * AUTO-GENERATED FILE. DO NOT MODIFY.
 */
data class DeauthenticateChargePointMutation(
  val input: DeauthenticateChargePointInput
) : Mutation<DeauthenticateChargePointMutation.Data> {
  override fun document(): String = documentText()

  override fun name(): String = "DeauthenticateChargePoint"

  /**
   * Fixed identifier paired with documentText; regenerate both together so they keep describing
   * the same operation.
   */
  override fun id(): String = "2e9eecea32a3c5c3ee9bd3a6e8dff1d1d62f457908bba094887ac8783467139d"

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Delegates to the generated serializer, which writes the input property as the request's
    // variable JSON; withDefaultValues is passed through unchanged.
    DeauthenticateChargePointVariablesSerializer.serialize(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  /**
   * A null deauthenticateChargePoint, or a null deauthenticatedChargePoint inside it, means the
   * server returned null for that field, so callers must check both levels before reading the
   * timestamps.
   */
  data class Data(
    val deauthenticateChargePoint: DeauthenticateChargePoint?
  ) : Mutation.Data

  data class DeauthenticateChargePoint(
    val __typename: String,
    val deauthenticatedChargePoint: DeauthenticatedChargePoint?
  )

  data class DeauthenticatedChargePoint(
    val __typename: String,
    val deauthenticatedAt: DateTimeAdapter,
    val deviceUUID: String,
    val onboardedAt: DateTimeAdapter
  )

  companion object {
    fun documentText(): String =
        "mutation DeauthenticateChargePoint(\$input: DeauthenticateChargePointInput!) { deauthenticateChargePoint(input: \$input) { __typename deauthenticatedChargePoint { __typename deauthenticatedAt deviceUUID onboardedAt } } }"

    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", StringType.type()).selections(
        DeauthenticateChargePointSelections.rootSelections()).build()

    val ADAPTER: Adapter<Data> =
        DeauthenticateChargePointMutationAdapter.obj()
  }
}
