package app.graphql4

import app.energy.control.BulkUpdateSensorDisplayNameDefinition
import app.energy.control.OperationInputs
import app.energy.control.SensorUpdateTransactionIdType
import app.energy.control.StringType

object BulkUpdateSensorDisplayNameSelection {
  public val selections: List<M4.z_2>

  init {
    // Needs three variables: accountNumber, euid and updates. Each returned transaction id comes
    // paired with its sensorCode, so results can be matched to sensors.
    selections = listOf(M4.t.a_2("bulkUpdateSensorDisplayName",
        BulkUpdateSensorDisplayNameDefinition.schema).b(listOf(
        M4.p_2.a_2(OperationInputs.accountNumber4).b(M4.B_2("accountNumber")).a(),
        M4.p_2.a_2(OperationInputs.euid3).b(M4.B_2("euid")).a(),
        M4.p_2.a_2(OperationInputs.updates).b(M4.B_2("updates")).a())).e(listOf(M4.t.a_2("transactionIds",
        M4.v_2.a(SensorUpdateTransactionIdType.type)).e(listOf(M4.t.a_2("sensorCode", M4.v_2.b(StringType.type)).c(), M4.t.a_2("transactionId",
        M4.v_2.b(StringType.type)).c())).c())).c())
  }
}
