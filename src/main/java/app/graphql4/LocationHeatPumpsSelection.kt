/*
 * Describes, as Apollo compiled selections, a query that lists the heat pump controllers at a
 * property, giving each entry's model, controller euid and provisioning time. locationFields is
 * the only public value.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy.control.ControllerAtLocationTypeHolder
import app.energy.control.ControllerTypeHolder
import app.energy.control.DateTimeScalar
import app.energy.control.QueryFields
import app.energy.control.StringType

/** Builds the selection path used by: Fields for a location heat pump list operation. */
object LocationHeatPumpsSelection {
    private val euidFields = listOf(CompiledField.Builder("euid", StringType.type.notNull()).build())
    /**
     * Per-entry fields. heatPumpModel and controller are non-null, the controller contributes only
     * its non-null euid, and provisionedAt may be null.
     */
    private val heatPumpFields =
        listOf(
            CompiledField.Builder("heatPumpModel", StringType.type.notNull()).build(),
            CompiledField.Builder("controller", ControllerTypeHolder.controllerType.notNull()).selections(euidFields).build(),
            CompiledField.Builder("provisionedAt", DateTimeScalar.type).build(),
        )
    /**
     * The root's type is wrapped in list(), so the parser expects an array here, with every
     * element read by heatPumpFields. It binds the "accountNumber" and "propertyId" variables.
     */
    val locationFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                "octoHeatPumpControllersAtLocation",
                ControllerAtLocationTypeHolder.controllerAtLocationType.list(),
            )
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryFields.accountNumber10).value(CompiledVariable("accountNumber")).build(),
                        CompiledArgument.Builder(QueryFields.propertyId).value(CompiledVariable("propertyId")).build(),
                    ),
                )
                .selections(heatPumpFields)
                .build(),
        )
}
