/*
 * Describes a GraphQL mutation that asks the server to generate a payment allocation number for a
 * smart meter device, given as one required input. Sending it writes the input through the
 * variables adapter from serializeVariables. The shared companion adapter reads the response into
 * GeneratePANData. Text, name and id are constants, so only input varies between instances and
 * decides data-class equality.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.prepay

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.GeneratePANMutationDataAdapter
import unnamed.GeneratePANMutationSelections
import unnamed.GeneratePANMutationVariablesAdapter
import unnamed.PrepayMutationType
import unnamed.SmartMeterDeviceInput

data class GeneratePANMutation(
  val input: SmartMeterDeviceInput,
) : Mutation<GeneratePANMutation.GeneratePANData> {
  override fun document(): String = operationDocument()

  override fun name(): String = "GeneratePAN"

  override fun id(): String =
      "9d28552542d20da293f2cd60de46e73cd80f81529853752eed8df136c77336a9"

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun adapter(): Adapter<GeneratePANData> = ADAPTER

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    GeneratePANMutationVariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * The result field is nullable, so callers must handle a missing result, while the pan inside it
   * is non-null once present.
   */
  data class GeneratePANData(
    val generatePaymentAllocationNumber: GeneratePaymentAllocationNumber?,
  ) : Mutation.Data {
    override fun toString(): String =
        "Data(generatePaymentAllocationNumber=$generatePaymentAllocationNumber)"
  }

  data class GeneratePaymentAllocationNumber(
    val __typename: String,
    val pan: String,
  )

  companion object {
    private val ADAPTER: Adapter<GeneratePANData> =
        GeneratePANMutationDataAdapter.obj()

    /**
     * Built once with the companion and shared by all instances, with its selections taken from
     * the matching selections object.
     */
    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", PrepayMutationType.type)
            .selections(GeneratePANMutationSelections.root).build()

    /**
     * The operation name GeneratePAN differs from the field it calls,
     * generatePaymentAllocationNumber, and name() returns the former.
     */
    fun operationDocument(): String =
        "mutation GeneratePAN(${'$'}input: SmartMeterDeviceInput!) { generatePaymentAllocationNumber(input: ${'$'}input) { __typename pan } }"
  }
}
