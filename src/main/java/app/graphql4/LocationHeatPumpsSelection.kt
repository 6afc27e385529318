package app.graphql4

import app.energy.control.ControllerAtLocationTypeHolder
import app.energy.control.ControllerTypeHolder
import app.energy.control.DateTimeScalar
import app.energy.control.QueryFields
import app.energy.control.StringType

/** Builds the selection path used by: Fields for a location heat pump list operation. */
object LocationHeatPumpsSelection {
    /**
     * Only the euid is requested from each controller.
     */
    private val euidFields = listOf(M4.t.a_2("euid", M4.v_2.b(StringType.type)).c())
    private val heatPumpFields =
        listOf(
            M4.t.a_2("heatPumpModel", M4.v_2.b(StringType.type)).c(),
            M4.t.a_2("controller", M4.v_2.b(ControllerTypeHolder.controllerType)).e(euidFields).c(),
            M4.t.a_2("provisionedAt", DateTimeScalar.type).c(),
        )
    /**
     * This root takes an account number and a property id. Unlike the other heat pump roots, it
     * has no euid argument.
     */
    val locationFields: List<M4.z_2> =
        listOf(
            M4.t.a_2(
                "octoHeatPumpControllersAtLocation",
                M4.v_2.a(ControllerAtLocationTypeHolder.controllerAtLocationType),
            )
                .b(
                    listOf(
                        M4.p_2.a_2(QueryFields.accountNumber10).b(M4.B_2("accountNumber")).a(),
                        M4.p_2.a_2(QueryFields.propertyId).b(M4.B_2("propertyId")).a(),
                    ),
                )
                .e(heatPumpFields)
                .c(),
        )
}
