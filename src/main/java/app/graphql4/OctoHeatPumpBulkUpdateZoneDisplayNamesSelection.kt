package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy.control.BulkUpdateZoneDisplayNamesDefinition
import app.energy.control.OperationInputs
import app.energy.control.StringType
import app.energy.control.ZoneDisplayNameUpdatesType

object OctoHeatPumpBulkUpdateZoneDisplayNamesSelection {
  public val selections: List<CompiledSelection>

  init {
    // Unlike the sensor variant, no account number is passed. Each transaction id comes without a
    // zone field to match it against an update.
    selections = listOf(CompiledField.Builder("octoHeatPumpBulkUpdateZoneDisplayNames",
        BulkUpdateZoneDisplayNamesDefinition.schema).arguments(listOf(CompiledArgument.Builder(OperationInputs.euid6).value(CompiledVariable("euid")).build(), CompiledArgument.Builder(OperationInputs.updates2).value(CompiledVariable("updates")).build())).selections(listOf(CompiledField.Builder("transactionIds",
        ZoneDisplayNameUpdatesType.type.list().notNull()).selections(listOf(CompiledField.Builder("transactionId",
        StringType.type.notNull()).build())).c())).build())
  }
}
