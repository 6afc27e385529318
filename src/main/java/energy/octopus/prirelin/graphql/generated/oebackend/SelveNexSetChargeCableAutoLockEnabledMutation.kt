/*
 * Describes a GraphQL mutation that sends a ChargePointSetChargeCableAutoLockInput and reads back
 * whether the charge cable auto-lock is enabled. serializeVariables() writes input through
 * AutoLockVariablesAdapter, and the shared ADAPTER turns the JSON reply into Data. The document
 * text, the operation name and ROOT_FIELD all describe the same single field,
 * chargePointSetChargeCableAutoLockState.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.AutoLockDataAdapter
import unnamed.AutoLockStateAdapter
import unnamed.AutoLockVariablesAdapter
import unnamed.ChargePointSetChargeCableAutoLockInput
import unnamed.StringType

data class SelveNexSetChargeCableAutoLockEnabledMutation(
    val input: ChargePointSetChargeCableAutoLockInput,
) : Mutation<SelveNexSetChargeCableAutoLockEnabledMutation.Data> {
  override fun adapter(): Adapter<Data> {
    return ADAPTER
  }

  override fun id(): String {
    return "63ba0d774c4bfd9ad3345a4a16d06a085f03bb560e62bec633fc8a21dbc3fe77"
  }

  override fun document(): String {
    return Document.getDocument()
  }

  override fun name(): String {
    return "SelveNexSetChargeCableAutoLockEnabled"
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues:
      Boolean) {
    // Passing this lets the adapter write the input property under the $input variable.
    AutoLockVariablesAdapter.INSTANCE.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField {
    return ROOT_FIELD
  }

  data class ChargePointSetChargeCableAutoLockState(
    val __typename: String,
    val isChargeCableAutoLockEnabled: Boolean,
  )

  object Document {
    /**
     * Because the input type is marked !, a request without input fails at the server. The
     * selection set lists the same fields as ChargePointSetChargeCableAutoLockState.
     */
    fun getDocument(): String = "mutation SelveNexSetChargeCableAutoLockEnabled(\$input: ChargePointSetChargeCableAutoLockInput!) { chargePointSetChargeCableAutoLockState(input: \$input) { __typename isChargeCableAutoLockEnabled } }"
  }

  /**
   * A null field means the server gave no state back, so the auto-lock flag stays unknown.
   */
  data class Data(
    val chargePointSetChargeCableAutoLockState: ChargePointSetChargeCableAutoLockState?,
  ) : Mutation.Data

  companion object {
    private val ADAPTER: Adapter<Data> = AutoLockDataAdapter.INSTANCE.obj()

    /**
     * AutoLockStateAdapter's selections have to name the same fields as the document, or the
     * response fields will not map.
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", StringType.Companion.getType()).selections(AutoLockStateAdapter.INSTANCE.getSelections()).build()
  }
}
