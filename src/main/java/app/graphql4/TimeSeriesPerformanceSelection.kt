package app.graphql4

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
     * energyFields and energyOutputFields are identical lists, one for each energy field.
     */
    private val energyFields =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2("Energy", listOf("Energy")).b(QuantitySelections.selections).a(),
        )
    private val energyOutputFields =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2("Energy", listOf("Energy")).b(QuantitySelections.selections).a(),
        )
    /**
     * Outdoor temperature uses UnitValueSelections, whereas flow temperature settings use
     * TemperatureUnitSelections for Temperature.
     */
    private val outdoorFields =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2("Temperature", listOf("Temperature")).b(UnitValueSelections.selections).a(),
        )
    /**
     * Each node carries its own start and end plus energy in, energy out and outdoor temperature.
     * energyInput and energyOutput are not wrapped in M4.v_2.b here, unlike in
     * TimeRangedPerformanceSelection.
     */
    private val performanceFields =
        listOf(
            M4.t.a_2("startAt", M4.v_2.b(DateTimeScalar.type)).c(),
            M4.t.a_2("endAt", M4.v_2.b(DateTimeScalar.type)).c(),
            M4.t.a_2("energyInput", EnergyType.energyType).e(energyFields).c(),
            M4.t.a_2("energyOutput", EnergyType.energyType).e(energyOutputFields).c(),
            M4.t.a_2("outdoorTemperature", TemperatureSchema.schema).e(outdoorFields).c(),
        )
    /**
     * This adds performanceGrouping to the time range and euid arguments, with names again in
     * alphabetical order.
     */
    val rootFields: List<M4.z_2> =
        listOf(
            M4.t.a_2(
                "octoHeatPumpTimeSeriesPerformance",
                M4.v_2.a(HeatPumpPerformanceGroupingNodeDefinition.definition),
            )
                .b(
                    listOf(
                        M4.p_2.a_2(QueryFields.endAt).b(M4.B_2("endAt")).a(),
                        M4.p_2.a_2(QueryFields.euidAlt3).b(M4.B_2("euid")).a(),
                        M4.p_2.a_2(QueryFields.performanceGrouping).b(M4.B_2("performanceGrouping")).a(),
                        M4.p_2.a_2(QueryFields.startAt).b(M4.B_2("startAt")).a(),
                    ),
                )
                .e(performanceFields)
                .c(),
        )
}
