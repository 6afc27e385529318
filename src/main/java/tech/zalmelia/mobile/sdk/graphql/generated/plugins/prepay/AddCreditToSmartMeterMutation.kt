/*
 * Describes a GraphQL mutation that adds credit to a smart prepay meter and carries one required
 * input object. When the client sends it, serializeVariables hands this instance to the variables
 * adapter to write the input. The reply is parsed through the shared companion adapter into
 * AddCreditToSmartMeterData, whose single nullable field holds the returned amount. As this is a
 * data class, two mutations with equal input are equal.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.plugins.prepay

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.AddCreditToSmartMeterMutationDataAdapter
import unnamed.AddCreditToSmartMeterMutationSelections
import unnamed.AddCreditToSmartMeterMutationVariablesAdapter
import unnamed.PrepayMutationType
import unnamed.SmartPrepayMeterAmountInput

data class AddCreditToSmartMeterMutation(
  val input: SmartPrepayMeterAmountInput,
) : Mutation<AddCreditToSmartMeterMutation.AddCreditToSmartMeterData> {
  override fun document(): String = operationDocument()

  override fun name(): String = "AddCreditToSmartMeter"

  override fun id(): String =
      "0ff2397cb010e6c074fb25636d8c06a9a8c56c2920aaa28c2857dff9e6c85753"

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun adapter(): Adapter<AddCreditToSmartMeterData> = ADAPTER

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this whole instance so the variables adapter can read input, and forwards
    // withDefaultValues unchanged.
    AddCreditToSmartMeterMutationVariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  data class AddCreditToSmartMeterData(
    val addCreditToSmartMeter: AddCreditToSmartMeter?,
  ) : Mutation.Data {
    /**
     * Prints the label Data rather than the class name, while equality still comes from the data
     * class.
     */
    override fun toString(): String = "Data(addCreditToSmartMeter=$addCreditToSmartMeter)"
  }

  data class AddCreditToSmartMeter(
    val __typename: String,
    val amount: Int,
  )

  companion object {
    private val ADAPTER: Adapter<AddCreditToSmartMeterData> =
        AddCreditToSmartMeterMutationDataAdapter.obj()

    private val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", PrepayMutationType.type)
            .selections(AddCreditToSmartMeterMutationSelections.root).build()

    /**
     * ${'$'} yields a literal dollar sign, so the text sent reads $input:
     * SmartPrepayMeterAmountInput!, a required variable passed to the field.
     */
    fun operationDocument(): String =
        "mutation AddCreditToSmartMeter(${'$'}input: SmartPrepayMeterAmountInput!) { addCreditToSmartMeter(input: ${'$'}input) { __typename amount } }"
  }
}
