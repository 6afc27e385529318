/*
 * Describes one GraphQL mutation that sets a heat pump zone mode for an account and a device. The
 * caller supplies the accountNumber, the euid and a SetZoneModeParameters input.
 * AccountRequestWriter writes these as variables, and HeatPumpZoneModeAdapter decodes the reply,
 * which carries only an optional transaction identifier.
 */
package account.tariffcodes

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters2.AccountRequestWriter
import app.graphql.adapters2.HeatPumpZoneModeAdapter
import app.graphql4.SetZoneModeSelection
import app.energy.control.OperationInputs
import app.energy.control.SetZoneModeParameters

public data class SetZoneModeMutation(
  public val accountNumber: String,
  public val euid: String,
  public val operationParameters: SetZoneModeParameters,
) : Mutation<SetZoneModeMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {
    // Passes this instance, whose three properties match the three non-null variables declared in
    // the document.
    AccountRequestWriter.writeValue(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = HeatPumpZoneModeAdapter.obj()

  /**
   * Uses the schema's mutation type instead of the query type, because this root field sits under
   * mutation.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", OperationInputs.mutationType).selections(SetZoneModeSelection.rootFields).build()

  // Named after the GraphQL operation rather than this class.
  public override fun toString(): String =
    "OctoHeatPumpSetZoneModeMutation(accountNumber=" + accountNumber + ", euid=" + euid + ", operationParameters=" + operationParameters + ")"

  @Suppress("ArrayInDataClass")
  public data class Data(
    public val octoHeatPumpSetZoneMode: HeatPumpSetZoneMode?,
  ) : Mutation.Data

  /**
   * Both transactionId and the Data field holding it are nullable, so a reply can arrive without
   * any identifier.
   */
  public data class HeatPumpSetZoneMode(
    public val transactionId: String?,
  )

  public companion object {
    public const val OPERATION_ID: String = "9d4876d4fe52256c05b339a9ed7ec5da56abb6ad4c36debfacb6e0d6b49b6aa9"

    /**
     * Each ${'$'} puts a literal dollar sign before the variable names, and the input object is
     * declared non-null as SetZoneModeParameters!.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation OctoHeatPumpSetZoneMode(${'$'}accountNumber: String!, ${'$'}euid: ID!, ${'$'}operationParameters: SetZoneModeParameters!) { octoHeatPumpSetZoneMode(accountNumber: ${'$'}accountNumber, euid: ${'$'}euid, operationParameters: ${'$'}operationParameters) { transactionId } }"

    public const val OPERATION_NAME: String = "OctoHeatPumpSetZoneMode"
  }
}
