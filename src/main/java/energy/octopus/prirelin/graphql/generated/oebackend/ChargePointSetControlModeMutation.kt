/*
 * Describes one GraphQL mutation for the Apollo client that asks the backend to set a charge
 * point's control mode and reads back the requested mode. The client sends document() with the id
 * and name, writes the input variable through serializeVariables, and parses the response into
 * Data using ADAPTER and ROOT_FIELD.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation

import unnamed.ChargePointControlMode
import unnamed.ChargePointDataAdapter
import unnamed.ChargePointRootAdapter
import unnamed.ChargePointSetModeInput
import unnamed.ChargePointVariablesSerializer
import unnamed.StringType

data class ChargePointSetControlModeMutation(
  val input: ChargePointSetModeInput,
) : Mutation<ChargePointSetControlModeMutation.Data> {
  /**
   * Constant identifier for this operation that does not depend on input; editing document does
   * not change it.
   */
  override fun id(): String = "2faac8ef401bc80e31376dda9f10086e1c769439f933f1d9aae80b43d0ce86ae"

  override fun document(): String = Companion.document

  override fun name(): String = "ChargePointSetControlMode"

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = ChargePointVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * Callers must handle a null chargePointSetControlMode in the response.
   */
  data class Data(
    val chargePointSetControlMode: ChargePointSetControlMode?,
  ) : Mutation.Data

  data class ChargePointSetControlMode(
    val __typename: String,
    val requestedControlMode: ChargePointControlMode,
  )

  companion object {
    /**
     * Root field named data whose selections come from ChargePointRootAdapter, built once with the
     * companion and shared by every instance.
     */
    val ROOT_FIELD: CompiledField =
        CompiledField.Builder("data", StringType.type).selections(ChargePointRootAdapter.root).build()

    val ADAPTER: Adapter<Data> = ChargePointDataAdapter.obj()

    /**
     * GraphQL document sent for this operation.
     */
    val document: String
      get() = "mutation ChargePointSetControlMode(\$input: ChargePointSetModeInput!) { chargePointSetControlMode(input: \$input) { __typename requestedControlMode } }"
  }
}
