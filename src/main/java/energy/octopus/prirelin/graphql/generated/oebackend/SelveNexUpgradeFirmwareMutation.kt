/*
 * Describes one GraphQL mutation that asks for a charge point firmware upgrade from a single input
 * object, for the Apollo runtime. The runtime sends the companion's id, name and document, calls
 * serializeVariables to write input, and parses the reply through ADAPTER into Data and
 * ChargePointUpgradeFirmware. Every override only returns a shared companion constant.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.ChargePointUpgradeFirmwareInput
import unnamed.ChargePointUpgradeFirmwareSelections
import unnamed.ChargerUpgradeDataAdapter
import unnamed.ChargerUpgradeVariablesAdapter
import unnamed.FirmwareVersionState
import unnamed.StringType

/**
 * Upgrades a charge point firmware
 *
 */
data class SelveNexUpgradeFirmwareMutation(
  val input: ChargePointUpgradeFirmwareInput) : Mutation<SelveNexUpgradeFirmwareMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit {
    // ChargerUpgradeVariablesAdapter reads input from this instance and writes it as the single
    // variable the document declares. The withDefaultValues flag is passed through.
    ChargerUpgradeVariablesAdapter.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  companion object {
    /**
     * The GraphQL document sent for this operation
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation SelveNexUpgradeFirmware(\$input: ChargePointUpgradeFirmwareInput!) { chargePointUpgradeFirmware(input: \$input) { __typename firmwareVersionState } }"

    const val OPERATION_ID: String =
        "28ea477653ba96bf3c36a2fa4200706ce5e6a9079f9abe84b725f71adbefca79"

    const val OPERATION_NAME: String = "SelveNexUpgradeFirmware"

    /**
     * obj() wraps ChargerUpgradeDataAdapter as an object adapter. This one instance is reused for
     * every parse.
     */
    val ADAPTER: Adapter<Data> = ChargerUpgradeDataAdapter.obj()

    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", StringType.type())
          .selections(ChargePointUpgradeFirmwareSelections.selections()).build()
  }

  data class Data(
    val chargePointUpgradeFirmware: ChargePointUpgradeFirmware?
  ) : Mutation.Data

  /**
   * The result of a `chargePointUpgradeFirmware` mutation.
   *
   */
  data class ChargePointUpgradeFirmware(
    val __typename: String,
    val firmwareVersionState: FirmwareVersionState
  )
}
