package app.graphql4

import app.energy.control.ControllerAndZoneConfigurationTypeHolder
import app.energy.control.ControllerStatusTypeHolder
import app.energy.control.QueryFields
import app.energy.control.StringType
import app.energy.control.ZoneConfigurationTypeHolder
import app.energy.control.ZoneInformationType
import app.energy.control.ZoneType
import app.energy.control.ZoneType2
import app.query3.SensorTelemetrySelections
import app.query3.SensorsSelections

/** Builds the selection path used by: Fields for a zone configuration query operation. */
object ZoneConfigurationSelection {
    /**
     * These are a subset of HeatPumpStatusSelection's zone configuration entries, without
     * operations, flags or schedules. The ZoneConfiguration-conditioned entry comes before "code"
     * here.
     */
    private val zoneFields =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.t.a_2("zoneType", ZoneType2.descriptor).c(),
            M4.u_2.a_2("ZoneConfiguration", listOf("ZoneConfiguration")).b(SensorsSelections.selections).a(),
            M4.t.a_2("code", ZoneType.zoneEnumType).c(),
        )
    private val configurationFields =
        listOf(
            M4.t.a_2("configuration", ZoneConfigurationTypeHolder.zoneConfigurationType).e(zoneFields).c(),
        )
    /**
     * Zones here carry only their configuration; schedules are not requested.
     */
    private val zonesFields =
        listOf(
            M4.t.a_2("zones", M4.v_2.a(ZoneInformationType.type)).e(configurationFields).c(),
        )
    /**
     * This list is identical to HeatPumpStatusSelection.controllerStatusFields but kept as its own
     * list.
     */
    private val controllerStatusFields =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2("ControllerStatus", listOf("ControllerStatus")).b(SensorTelemetrySelections.selections).a(),
        )
    /**
     * Both roots use the same argument sources and names as HeatPumpStatusSelection.statusFields.
     */
    val rootFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("octoHeatPumpControllerConfiguration", ControllerAndZoneConfigurationTypeHolder.controllerAndZoneConfigurationType)
                .b(
                    listOf(
                        M4.p_2.a_2(QueryFields.accountNumber9).b(M4.B_2("accountNumber")).a(),
                        M4.p_2.a_2(QueryFields.euidAlt).b(M4.B_2("euid")).a(),
                    ),
                )
                .e(zonesFields)
                .c(),
            M4.t.a_2("octoHeatPumpControllerStatus", ControllerStatusTypeHolder.controllerStatusType)
                .b(
                    listOf(
                        M4.p_2.a_2(QueryFields.accountNumber8).b(M4.B_2("accountNumber")).a(),
                        M4.p_2.a_2(QueryFields.euid).b(M4.B_2("euid")).a(),
                    ),
                )
                .e(controllerStatusFields)
                .c(),
        )
}
