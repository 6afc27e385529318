package app.graphql4

import app.energy.control.DateTimeScalar
import app.energy.control.DecimalScalar
import app.energy.control.QueryFields
import app.energy.control.SmartMeterTelemetryType

object SmartMeterTelemetrySelection {
  public val selections: List<M4.z_2>

  init {
    // Arguments are listed alphabetically by field name. The variable is "deviceID" with capital
    // ID. Each reading carries a timestamp and five decimal values.
    selections = listOf(M4.t.a_2("smartMeterTelemetry",
        M4.v_2.a(SmartMeterTelemetryType.schema)).b(listOf(
        M4.p_2.a_2(QueryFields.deviceId).b(M4.B_2("deviceID")).a(),
        M4.p_2.a_2(QueryFields.end).b(M4.B_2("endDate")).a(),
        M4.p_2.a_2(QueryFields.grouping).b(M4.B_2("grouping")).a(),
        M4.p_2.a_2(QueryFields.start).b(M4.B_2("startDate")).a())).e(listOf(M4.t.a_2("readAt",
        DateTimeScalar.type).c(),
        M4.t.a_2("consumption",
        DecimalScalar.type).c(),
        M4.t.a_2("demand",
        DecimalScalar.type).c(),
        M4.t.a_2("consumptionDelta",
        DecimalScalar.type).c(),
        M4.t.a_2("costDelta",
        DecimalScalar.type).c(),
        M4.t.a_2("costDeltaWithTax", DecimalScalar.type).c())).c())
  }
}
