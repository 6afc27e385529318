package app.graphql4

import app.energy.control.BulkUpdateZoneDisplayNamesDefinition
import app.energy.control.OperationInputs
import app.energy.control.StringType
import app.energy.control.ZoneDisplayNameUpdatesType

object OctoHeatPumpBulkUpdateZoneDisplayNamesSelection {
  public val selections: List<M4.z_2>

  init {
    // Unlike the sensor variant, no account number is passed. Each transaction id comes without a
    // zone field to match it against an update.
    selections = listOf(M4.t.a_2("octoHeatPumpBulkUpdateZoneDisplayNames",
        BulkUpdateZoneDisplayNamesDefinition.schema).b(listOf(M4.p_2.a_2(OperationInputs.euid6).b(M4.B_2("euid")).a(), M4.p_2.a_2(OperationInputs.updates2).b(M4.B_2("updates")).a())).e(listOf(M4.t.a_2("transactionIds",
        M4.v_2.b(M4.v_2.a(ZoneDisplayNameUpdatesType.type))).e(listOf(M4.t.a_2("transactionId",
        M4.v_2.b(StringType.type)).c())).c())).c())
  }
}
