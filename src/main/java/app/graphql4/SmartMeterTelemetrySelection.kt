/*
 * Builds a static Apollo selection tree for the list-valued root field "smartMeterTelemetry". It
 * takes four arguments bound to the deviceID, endDate, grouping and startDate variables. Each
 * returned entry reads readAt as a date-time and five decimal values: consumption, demand,
 * consumptionDelta, costDelta and costDeltaWithTax.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import app.energy.control.DateTimeScalar
import app.energy.control.DecimalScalar
import app.energy.control.QueryFields
import app.energy.control.SmartMeterTelemetryType

object SmartMeterTelemetrySelection {
  public val selections: List<CompiledSelection>

  init {
    // The operation must declare the CompiledVariable strings, not the QueryFields constant names.
    // For example, the variable is deviceID with a capital ID, and startDate and endDate feed the
    // start and end arguments. All six selected fields are nullable.
    selections = listOf(CompiledField.Builder("smartMeterTelemetry",
        SmartMeterTelemetryType.schema.list()).arguments(listOf(
        CompiledArgument.Builder(QueryFields.deviceId).value(CompiledVariable("deviceID")).build(),
        CompiledArgument.Builder(QueryFields.end).value(CompiledVariable("endDate")).build(),
        CompiledArgument.Builder(QueryFields.grouping).value(CompiledVariable("grouping")).build(),
        CompiledArgument.Builder(QueryFields.start).value(CompiledVariable("startDate")).build())).selections(listOf(CompiledField.Builder("readAt",
        DateTimeScalar.type).build(),
        CompiledField.Builder("consumption",
        DecimalScalar.type).build(),
        CompiledField.Builder("demand",
        DecimalScalar.type).build(),
        CompiledField.Builder("consumptionDelta",
        DecimalScalar.type).build(),
        CompiledField.Builder("costDelta",
        DecimalScalar.type).build(),
        CompiledField.Builder("costDeltaWithTax", DecimalScalar.type).build())).build())
  }
}
