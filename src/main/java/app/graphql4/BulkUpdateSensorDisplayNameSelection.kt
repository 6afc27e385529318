package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy.control.BulkUpdateSensorDisplayNameDefinition
import app.energy.control.OperationInputs
import app.energy.control.SensorUpdateTransactionIdType
import app.energy.control.StringType

object BulkUpdateSensorDisplayNameSelection {
  public val selections: List<CompiledSelection>

  init {
    // Needs three variables: accountNumber, euid and updates. Each returned transaction id comes
    // paired with its sensorCode, so results can be matched to sensors.
    selections = listOf(CompiledField.Builder("bulkUpdateSensorDisplayName",
        BulkUpdateSensorDisplayNameDefinition.schema).arguments(listOf(
        CompiledArgument.Builder(OperationInputs.accountNumber4).value(CompiledVariable("accountNumber")).build(),
        CompiledArgument.Builder(OperationInputs.euid3).value(CompiledVariable("euid")).build(),
        CompiledArgument.Builder(OperationInputs.updates).value(CompiledVariable("updates")).build())).selections(listOf(CompiledField.Builder("transactionIds",
        SensorUpdateTransactionIdType.type.list()).selections(listOf(CompiledField.Builder("sensorCode", StringType.type.notNull()).build(), CompiledField.Builder("transactionId",
        StringType.type.notNull()).build())).c())).build())
  }
}
