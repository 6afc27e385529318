package app.graphql4

import app.energy.control.BooleanType
import app.energy.control.ControllerAndZoneConfigurationTypeHolder
import app.energy.control.ControllerConfigurationTypeHolder
import app.energy.control.ControllerStatusTypeHolder
import app.energy.control.DateTimeScalar
import app.energy.control.FloatType
import app.energy.control.HeatPumpConfigurationDefinition
import app.energy.control.ScheduleTypeHolder
import app.energy.control.Setting
import app.energy.control.StringType
import app.energy.control.TimeType
import app.energy.control.ZoneActivationState
import app.energy.control.ZoneConfigurationTypeHolder
import app.energy.control.ZoneCurrentOperationTypeHolder
import app.energy.control.ZoneInformationType
import app.energy.control.ZoneMode
import app.energy.control.ZonePreviousOperationType
import app.energy.control.ZoneType
import app.energy.control.ZoneType2
import app.energy.control.QueryFields
import app.query3.SensorTelemetrySelections
import app.query3.SensorsSelections

/** Builds the selection path used by: Fields for a heat pump status operation. */
object HeatPumpStatusSelection {
    /**
     * Only the connection flag is requested from the controller configuration.
     */
    private val connectedFields = listOf(M4.t.a_2("connected", BooleanType.type).c())
    /**
     * Setpoint bounds and the counter-reset time are requested; "latestCounterReset" is paired
     * with "lastDataReset", and both strings form part of the selection.
     */
    private val heatPumpSetpointFields =
        listOf(
            M4.t.a_2("minWaterSetpoint", FloatType.type).c(),
            M4.t.a_2("maxWaterSetpoint", FloatType.type).c(),
            M4.t.a_2("latestCounterReset", DateTimeScalar.type).a("lastDataReset").c(),
        )
    /**
     * The current operation includes an "end" time, but the previous operation below does not, so
     * the two lists cannot be swapped.
     */
    private val currentOperationFields =
        listOf(
            M4.t.a_2("mode", ZoneMode.descriptor).c(),
            M4.t.a_2("setpointInCelsius", FloatType.type).c(),
            M4.t.a_2("end", DateTimeScalar.type).c(),
        )
    private val previousOperationFields =
        listOf(
            M4.t.a_2("mode", ZoneMode.descriptor).c(),
            M4.t.a_2("setpointInCelsius", FloatType.type).c(),
        )
    /**
     * This list orders its entries differently from ZoneConfigurationSelection's zoneFields and
     * also adds operations and flags. The two are separate lists, so an edit to one does not carry
     * over to the other.
     */
    private val zoneConfigurationFields =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.t.a_2("zoneType", ZoneType2.descriptor).c(),
            M4.t.a_2("code", ZoneType.zoneEnumType).c(),
            M4.t.a_2("enabled", BooleanType.type).c(),
            M4.t.a_2("displayName", StringType.type).c(),
            M4.t.a_2("primarySensor", StringType.type).c(),
            M4.t.a_2("currentOperation", ZoneCurrentOperationTypeHolder.zoneCurrentOperationType)
                .e(currentOperationFields)
                .c(),
            M4.t.a_2("previousOperation", ZonePreviousOperationType.type).e(previousOperationFields).c(),
            M4.t.a_2("heatDemand", BooleanType.type).c(),
            M4.t.a_2("emergency", BooleanType.type).c(),
            M4.u_2.a_2("ZoneConfiguration", listOf("ZoneConfiguration")).b(SensorsSelections.selections).a(),
        )
    /**
     * These are the entries of a schedule's "settings" list.
     */
    private val scheduleEntryFields =
        listOf(
            M4.t.a_2("startTime", TimeType.type).c(),
            M4.t.a_2("action", StringType.type).c(),
            M4.t.a_2("setpointInCelsius", FloatType.type).c(),
            M4.t.a_2("zoneState", ZoneActivationState.zoneActivationStateType).c(),
        )
    private val scheduleFields =
        listOf(
            M4.t.a_2("days", StringType.type).c(),
            M4.t.a_2("settings", M4.v_2.a(Setting.definition)).e(scheduleEntryFields).c(),
        )
    /**
     * Each zone has its configuration paired with its schedules.
     */
    private val zoneFields =
        listOf(
            M4.t.a_2("configuration", ZoneConfigurationTypeHolder.zoneConfigurationType)
                .e(zoneConfigurationFields)
                .c(),
            M4.t.a_2("schedules", M4.v_2.a(ScheduleTypeHolder.scheduleType)).e(scheduleFields).c(),
        )
    /**
     * The configuration root has three sibling branches: controller, heat pump and zones.
     */
    private val controllerFields =
        listOf(
            M4.t.a_2("controller", ControllerConfigurationTypeHolder.controllerConfigurationType)
                .e(connectedFields)
                .c(),
            M4.t.a_2("heatPump", HeatPumpConfigurationDefinition.definition)
                .e(heatPumpSetpointFields)
                .c(),
            M4.t.a_2("zones", M4.v_2.a(ZoneInformationType.type)).e(zoneFields).c(),
        )
    /**
     * Apart from "__typename", the status side requests only what SensorTelemetrySelections adds
     * under the ControllerStatus condition.
     */
    private val controllerStatusFields =
        listOf(
            M4.t.a_2("__typename", M4.v_2.b(StringType.type)).c(),
            M4.u_2.a_2("ControllerStatus", listOf("ControllerStatus")).b(SensorTelemetrySelections.selections).a(),
        )
    /**
     * The two roots read from different sources: accountNumber9 and euidAlt for configuration,
     * accountNumber8 and euid for status. Both roots still bind the same names, "accountNumber"
     * and "euid".
     */
    val statusFields: List<M4.z_2> =
        listOf(
            M4.t.a_2("octoHeatPumpControllerConfiguration", ControllerAndZoneConfigurationTypeHolder.controllerAndZoneConfigurationType)
                .b(
                    listOf(
                        M4.p_2.a_2(QueryFields.accountNumber9).b(M4.B_2("accountNumber")).a(),
                        M4.p_2.a_2(QueryFields.euidAlt).b(M4.B_2("euid")).a(),
                    ),
                )
                .e(controllerFields)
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
