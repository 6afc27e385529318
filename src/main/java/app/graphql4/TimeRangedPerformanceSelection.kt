package app.graphql4

import app.energy.control.DecimalScalar
import app.energy.control.EnergyType
import app.energy.control.HeatPumpTimeRangedPerformanceDefinition
import app.energy.control.QueryFields
import app.energy.control.StringType
import app.query3.QuantitySelections

/** Builds the selection path used by: Fields for a heat pump performance over a time range query operation. */
object TimeRangedPerformanceSelection {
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
     * A coefficient of performance is returned for the range. The output field is "energyOutput"
     * here, while the lifetime selection uses "heatOutput".
     */
    private val performanceFields =
        listOf(
            M4.t.a_2("coefficientOfPerformance", DecimalScalar.type).c(),
            M4.t.a_2("energyInput", M4.v_2.b(EnergyType.energyType)).e(energyFields).c(),
            M4.t.a_2("energyOutput", M4.v_2.b(EnergyType.energyType)).e(energyOutputFields).c(),
        )
    /**
     * The arguments are listed alphabetically by name: endAt, euid, startAt.
     */
    val rootFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("octoHeatPumpTimeRangedPerformance", HeatPumpTimeRangedPerformanceDefinition.definition)
                .b(
                    listOf(
                        M4.p_2.a_2(QueryFields.endAtAlt).b(M4.B_2("endAt")).a(),
                        M4.p_2.a_2(QueryFields.euidAlt4).b(M4.B_2("euid")).a(),
                        M4.p_2.a_2(QueryFields.startAtAlt).b(M4.B_2("startAt")).a(),
                    ),
                )
                .e(performanceFields)
                .c(),
        )
}
