/*
 * Builds the GraphQL mutation that sets a heat pump zone's mode. Callers pass accountNumber, euid
 * and a SetZoneModeParameters input object, and ZoneModeVariablesSerializer writes all three as
 * the variables. The companion object holds the fixed document text, the response adapter and the
 * root field. They are created once and shared by every instance. A reply becomes Data, which
 * holds a nullable HeatPumpSetZoneMode with the server's __typename and an optional transactionId.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.SetZoneModeParameters
import unnamed.StringType
import unnamed.ZoneModeDataAdapter
import unnamed.ZoneModeSelections
import unnamed.ZoneModeVariablesSerializer
import unnamed.toObjectAdapter

data class OctoHeatPumpSetZoneModeMutation(
    val accountNumber: String,
    val euid: String,
    val operationParameters: SetZoneModeParameters
) : Mutation<OctoHeatPumpSetZoneModeMutation.Data> {
  override fun document(): String = DOCUMENT_DEFINITION

  override fun name(): String = "OctoHeatPumpSetZoneMode"

  /**
   * A fixed identifier that is returned the same way for every instance. Apollo uses an
   * operation's id to name the operation, for example in persisted-query requests.
   */
  override fun id(): String = "fd4a1388a06a5a45550f0c0e2075ba0ccc4f27e8d86688689564be691a448d63"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // Passing this lets the serializer read all three properties. withDefaultValues is passed
    // through unchanged.
    ZoneModeVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  data class Data(
    val heatPumpSetZoneMode: HeatPumpSetZoneMode?
  ) : Mutation.Data

  data class HeatPumpSetZoneMode(
    val __typename: String,
    val transactionId: String?
  )

  companion object {
    val DOCUMENT_DEFINITION: String
      get() = "mutation OctoHeatPumpSetZoneMode(${'$'}accountNumber: String!, ${'$'}euid: ID!, ${'$'}operationParameters: SetZoneModeParameters!) { heatPumpSetZoneMode(accountNumber: ${'$'}accountNumber, euid: ${'$'}euid, operationParameters: ${'$'}operationParameters) { __typename transactionId } }"

    val ADAPTER: Adapter<Data> = ZoneModeDataAdapter.toObjectAdapter()

    /**
     * The root field is named "data", and ZoneModeSelections supplies the fields that are parsed
     * under it.
     */
    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", StringType.type)
        .selections(ZoneModeSelections.selections)
        .build()
  }
}
