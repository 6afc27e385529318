/*
 * Describes, as Apollo compiled selections, a query for a heat pump's lifetime performance: a
 * reading time, a seasonal coefficient of performance, and energy input and heat output.
 * rootFields wraps performanceFields, which in turn wraps the two energy lists.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.energy.control.DateTimeScalar
import app.energy.control.DecimalScalar
import app.energy.control.EnergyType
import app.energy.control.LifetimeTelemetryTypeHolder
import app.energy.control.QueryFields
import app.energy.control.StringType
import app.query3.QuantitySelections

/** Builds the selection path used by: Fields for a heat pump lifetime performance operation. */
object LifetimePerformanceSelection {
    /**
     * __typename plus an Energy fragment from QuantitySelections. heatOutputFields repeats this
     * content as a separate list.
     */
    private val energyFields =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder("Energy", listOf("Energy")).selections(QuantitySelections.selections).build(),
        )
    private val heatOutputFields =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder("Energy", listOf("Energy")).selections(QuantitySelections.selections).build(),
        )
    /**
     * readAt and both energy objects are non-null, while seasonalCoefficientOfPerformance may be
     * null in a response.
     */
    private val performanceFields =
        listOf(
            CompiledField.Builder("readAt", DateTimeScalar.type.notNull()).build(),
            CompiledField.Builder("seasonalCoefficientOfPerformance", DecimalScalar.type).build(),
            CompiledField.Builder("energyInput", EnergyType.energyType.notNull()).selections(energyFields).build(),
            CompiledField.Builder("heatOutput", EnergyType.energyType.notNull()).selections(heatOutputFields).build(),
        )
    /**
     * The single root is keyed only by the "euid" variable; no account number argument is passed.
     */
    val rootFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("octoHeatPumpLifetimePerformance", LifetimeTelemetryTypeHolder.lifetimeTelemetryType)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryFields.euidAlt2).value(CompiledVariable("euid")).build(),
                    ),
                )
                .selections(performanceFields)
                .build(),
        )
}
