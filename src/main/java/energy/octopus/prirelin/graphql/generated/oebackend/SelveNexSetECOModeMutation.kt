/*
 * Describes a GraphQL mutation that sends a ChargePointSetECOModeStateInput and reads back whether
 * ECO mode is enabled. The runtime writes input with EcoModeVariablesAdapter, sends the document
 * or id, and decodes the reply into Data with the shared ADAPTER. ROOT_FIELD supplies the
 * selections that match the document.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.ChargePointSetECOModeStateInput
import unnamed.EcoModeDataAdapter
import unnamed.EcoModeStateAdapter
import unnamed.EcoModeVariablesAdapter
import unnamed.StringType

data class SelveNexSetECOModeMutation(
    val input: ChargePointSetECOModeStateInput,
) : Mutation<SelveNexSetECOModeMutation.Data> {
  override fun adapter(): Adapter<Data> {
    return ADAPTER
  }

  override fun id(): String {
    return "6aa9cf7e7b0167174eb520d44e44ca965b646a9bb3dfd75fd7710e8c4302cd7e"
  }

  override fun document(): String {
    return Document.getDocument()
  }

  override fun name(): String {
    return "SelveNexSetECOMode"
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues:
      Boolean) {
    // The adapter takes the input property from this instance; withDefaultValues is forwarded
    // unchanged.
    EcoModeVariablesAdapter.INSTANCE.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField {
    return ROOT_FIELD
  }

  data class ChargePointSetECOModeState(
    val __typename: String,
    val isECOModeEnabled: Boolean,
  )

  object Document {
    /**
     * Escaping $input keeps Kotlin from treating it as a template; isECOModeEnabled here must
     * match the Boolean field of ChargePointSetECOModeState.
     */
    fun getDocument(): String = "mutation SelveNexSetECOMode(\$input: ChargePointSetECOModeStateInput!) { chargePointSetECOModeState(input: \$input) { __typename isECOModeEnabled } }"
  }

  /**
   * Null when the server returns null for chargePointSetECOModeState, which callers must handle.
   */
  data class Data(
    val chargePointSetECOModeState: ChargePointSetECOModeState?,
  ) : Mutation.Data

  companion object {
    private val ADAPTER: Adapter<Data> = EcoModeDataAdapter.INSTANCE.obj()

    /**
     * Built once per class load and shared by every instance, like ADAPTER.
     */
    private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", StringType.Companion.getType()).selections(EcoModeStateAdapter.INSTANCE.getSelections()).build()
  }
}
