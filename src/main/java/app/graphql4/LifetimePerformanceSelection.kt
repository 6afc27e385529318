package app.graphql4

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
     * energyFields and heatOutputFields are identical lists, one for each energy field.
     */
    private val energyFields =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2("Energy", listOf("Energy")).b(QuantitySelections.selections).a(),
        )
    private val heatOutputFields =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2("Energy", listOf("Energy")).b(QuantitySelections.selections).a(),
        )
    /**
     * A seasonal coefficient is returned with the energy in and heat out behind it; the output
     * field here is "heatOutput".
     */
    private val performanceFields =
        listOf(
            M4.t.a_2("readAt", M4.v_2.b(DateTimeScalar.type)).c(),
            M4.t.a_2("seasonalCoefficientOfPerformance", DecimalScalar.type).c(),
            M4.t.a_2("energyInput", M4.v_2.b(EnergyType.energyType)).e(energyFields).c(),
            M4.t.a_2("heatOutput", M4.v_2.b(EnergyType.energyType)).e(heatOutputFields).c(),
        )
    /**
     * This root is keyed by euid alone, with no account number, unlike the status roots.
     */
    val rootFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("octoHeatPumpLifetimePerformance", LifetimeTelemetryTypeHolder.lifetimeTelemetryType)
                .b(
                    listOf(
                        M4.p_2.a_2(QueryFields.euidAlt2).b(M4.B_2("euid")).a(),
                    ),
                )
                .e(performanceFields)
                .c(),
        )
}
