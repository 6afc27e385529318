/*
 * Describes, as Apollo compiled selections, a query that returns performance as a list of time
 * buckets. Each bucket has its start and end, energy input and output, and outdoor temperature.
 * The root is a list, so one response can hold many buckets, each read with performanceFields.
 * Apart from the variables the operation supplies, the selection shape is fixed.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.energy.control.DateTimeScalar
import app.energy.control.EnergyType
import app.energy.control.HeatPumpPerformanceGroupingNodeDefinition
import app.energy.control.QueryFields
import app.energy.control.StringType
import app.energy.control.TemperatureSchema
import app.query3.QuantitySelections
import app.query3.UnitValueSelections

/** Builds the selection path used by: Fields for a time series performance operation. */
object TimeSeriesPerformanceSelection {
    /**
     * __typename plus the Energy fragment from QuantitySelections. energyOutputFields holds the
     * same content as a separate list.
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
     * The outdoor temperature uses the Temperature fragment with UnitValueSelections, not the
     * QuantitySelections used for energy.
     */
    private val outdoorFields =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder("Temperature", listOf("Temperature")).selections(UnitValueSelections.selections).build(),
        )
    /**
     * Per-bucket fields. startAt and endAt are non-null, while both energy objects and
     * outdoorTemperature may be null. In TimeRangedPerformanceSelection, by contrast, the energy
     * objects are non-null.
     */
    private val performanceFields =
        listOf(
            CompiledField.Builder("startAt", DateTimeScalar.type.notNull()).build(),
            CompiledField.Builder("endAt", DateTimeScalar.type.notNull()).build(),
            CompiledField.Builder("energyInput", EnergyType.energyType).selections(energyFields).build(),
            CompiledField.Builder("energyOutput", EnergyType.energyType).selections(energyOutputFields).build(),
            CompiledField.Builder("outdoorTemperature", TemperatureSchema.schema).selections(outdoorFields).build(),
        )
    /**
     * Four arguments bind "endAt", "euid", "performanceGrouping" and "startAt". The result type is
     * wrapped in list(), so the parser expects an array at this key.
     */
    val rootFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                "octoHeatPumpTimeSeriesPerformance",
                HeatPumpPerformanceGroupingNodeDefinition.definition.list(),
            )
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryFields.endAt).value(CompiledVariable("endAt")).build(),
                        CompiledArgument.Builder(QueryFields.euidAlt3).value(CompiledVariable("euid")).build(),
                        CompiledArgument.Builder(QueryFields.performanceGrouping).value(CompiledVariable("performanceGrouping")).build(),
                        CompiledArgument.Builder(QueryFields.startAt).value(CompiledVariable("startAt")).build(),
                    ),
                )
                .selections(performanceFields)
                .build(),
        )
}
