/*
 * Describes one GraphQL mutation that renames several sensors of one heat pump, chosen by account
 * number and euid, for the Apollo runtime. The runtime reads id, name and document to build the
 * request, calls serializeVariables to write the three constructor properties as JSON variables,
 * and decodes the reply through ADAPTER into Data, HeatPumpBulkUpdateSensorDisplayName and
 * TransactionId. Every override returns a companion constant, so all instances share one document,
 * adapter and root field.
 */
package energy.octopus.prirelin.graphql.generated.oebackend

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import unnamed.HeatPumpSensorDataAdapter
import unnamed.HeatPumpSensorSelections
import unnamed.SensorDisplayNameUpdate
import unnamed.SensorDisplayNameVariablesAdapter
import unnamed.StringType

/**
 *  A bulk operation for update of sensor display names of a heatpump device
 */
data class OctoHeatPumpBulkUpdateSensorDisplayNameMutation(
  val accountNumber: String,
  val euid: String,
  val updates: List<SensorDisplayNameUpdate?>
) : Mutation<OctoHeatPumpBulkUpdateSensorDisplayNameMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = ADAPTER

  override fun rootField(): CompiledField = ROOT_FIELD

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit {
    // Variable writing is handed to SensorDisplayNameVariablesAdapter, which gets this instance so
    // it can read accountNumber, euid and updates. The withDefaultValues flag is passed on
    // unchanged.
    SensorDisplayNameVariablesAdapter.serialize(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Filters out items that are null
   */
  fun updatesFilterNotNull(): List<SensorDisplayNameUpdate> = this.updates.filterNotNull()

  companion object {
    /**
     * The GraphQL document sent for this operation
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation OctoHeatPumpBulkUpdateSensorDisplayName(\$accountNumber: String!, \$euid: ID!, \$updates: [SensorDisplayNameUpdate]!) { heatPumpBulkUpdateSensorDisplayName(accountNumber: \$accountNumber, euid: \$euid, updates: \$updates) { __typename transactionIds { __typename sensorCode transactionId } } }"

    const val OPERATION_ID: String =
        "dac04c62d5e3965547724d8c5d9d4636c9eb2888847c9ea8766d257e448dc0cd"

    const val OPERATION_NAME: String = "OctoHeatPumpBulkUpdateSensorDisplayName"

    val ADAPTER: Adapter<Data> = HeatPumpSensorDataAdapter.obj()

    val ROOT_FIELD: CompiledField = CompiledField.Builder("data", StringType.type())
          .selections(HeatPumpSensorSelections.selections()).build()
  }

  data class Data(
    /**
     *  updates the sensor display names
     */
    val heatPumpBulkUpdateSensorDisplayName: HeatPumpBulkUpdateSensorDisplayName?
  ) : Mutation.Data

  data class HeatPumpBulkUpdateSensorDisplayName(
    val __typename: String,
    /**
     *  the transaction ids for each sensor code
     */
    val transactionIds: List<TransactionId>?
  )

  data class TransactionId(
    val __typename: String,
    val sensorCode: String,
    val transactionId: String
  )
}
