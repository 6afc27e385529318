/*
 * Builds the GraphQL mutation that chooses which sensor is the primary one for a heat pump zone.
 * The account number, euid and SetZonePrimarySensorParameters become the variables through
 * PrimarySensorVariablesSerializer. The companion's DOCUMENT_DEFINITION, ADAPTER and ROOT_FIELD
 * are shared by all instances. Together with name and id, they tell Apollo what to send and how to
 * read the reply. The reply becomes Data, with an optional result that carries __typename and a
 * nullable transactionId.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.PrimarySensorDataAdapter
import unnamed.PrimarySensorSelections
import unnamed.PrimarySensorVariablesSerializer
import unnamed.SetZonePrimarySensorParameters
import unnamed.StringType
import unnamed.toObjectAdapter

data class OctoHeatPumpSetZonePrimarySensorMutation(
    val accountNumber: String,
    val euid: String,
    val operationParameters: SetZonePrimarySensorParameters
) : Mutation<OctoHeatPumpSetZonePrimarySensorMutation.Data> {
  override fun document(): String = DOCUMENT_DEFINITION

  override fun name(): String = "OctoHeatPumpSetZonePrimarySensor"

  override fun id(): String = "707f380145a43fce92897cffe639a82c3c84c89250425c8f5519e71a0cfca21f"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    // The serializer gets the whole mutation and reads the variables from its properties. The
    // nested operationParameters object is written through whatever adapters customScalarAdapters
    // provides.
    PrimarySensorVariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  data class Data(
    val heatPumpSetZonePrimarySensor: HeatPumpSetZonePrimarySensor?
  ) : Mutation.Data

  /**
   * __typename is non-null and is always selected by the document, while transactionId may be
   * absent from a successful reply.
   */
  data class HeatPumpSetZonePrimarySensor(
    val __typename: String,
    val transactionId: String?
  )

  companion object {
    val DOCUMENT_DEFINITION: String
      get() = "mutation OctoHeatPumpSetZonePrimarySensor(${'$'}accountNumber: String!, ${'$'}euid: ID!, ${'$'}operationParameters: SetZonePrimarySensorParameters!) { heatPumpSetZonePrimarySensor(accountNumber: ${'$'}accountNumber, euid: ${'$'}euid, operationParameters: ${'$'}operationParameters) { __typename transactionId } }"

    /**
     * toObjectAdapter wraps PrimarySensorDataAdapter so that it reads a whole JSON object. It is
     * built once when the companion object loads.
     */
    val ADAPTER: Adapter<Data> = PrimarySensorDataAdapter.toObjectAdapter()

    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", StringType.type)
        .selections(PrimarySensorSelections.selections)
        .build()
  }
}
