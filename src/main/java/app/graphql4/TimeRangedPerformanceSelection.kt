/*
 * Describes, as Apollo compiled selections, a query for heat pump performance between two times: a
 * coefficient of performance plus energy input and energy output. rootFields wraps
 * performanceFields, which in turn wraps the two Energy fragment lists.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.energy.control.DecimalScalar
import app.energy.control.EnergyType
import app.energy.control.HeatPumpTimeRangedPerformanceDefinition
import app.energy.control.QueryFields
import app.energy.control.StringType
import app.query3.QuantitySelections

/** Builds the selection path used by: Fields for a heat pump performance over a time range query operation. */
object TimeRangedPerformanceSelection {
    /**
     * __typename beside an Energy fragment from QuantitySelections. energyOutputFields repeats
     * this as a separate list, so a change to one does not reach the other.
     */
    private val energyFields =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder("Energy", listOf("Energy")).selections(QuantitySelections.selections).build(),
        )
    private val energyOutputFields =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder("Energy", listOf("Energy")).selections(QuantitySelections.selections).build(),
        )
    /**
     * Both energy objects are non-null, but coefficientOfPerformance is nullable and may be
     * missing.
     */
    private val performanceFields =
        listOf(
            CompiledField.Builder("coefficientOfPerformance", DecimalScalar.type).build(),
            CompiledField.Builder("energyInput", EnergyType.energyType.notNull()).selections(energyFields).build(),
            CompiledField.Builder("energyOutput", EnergyType.energyType.notNull()).selections(energyOutputFields).build(),
        )
    /**
     * The three arguments read the "endAt", "euid" and "startAt" variables. Each argument names
     * its own variable, so their order in this list does not decide which value binds where.
     */
    val rootFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("octoHeatPumpTimeRangedPerformance", HeatPumpTimeRangedPerformanceDefinition.definition)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryFields.endAtAlt).value(CompiledVariable("endAt")).build(),
                        CompiledArgument.Builder(QueryFields.euidAlt4).value(CompiledVariable("euid")).build(),
                        CompiledArgument.Builder(QueryFields.startAtAlt).value(CompiledVariable("startAt")).build(),
                    ),
                )
                .selections(performanceFields)
                .build(),
        )
}
