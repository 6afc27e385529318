/*
 * Describes, as Apollo compiled selections, a status request that reads two root fields at once.
 * The first is the controller configuration: the controller link, the heat pump setpoints, and the
 * zones with their operations and schedules. The second is the controller status. The lists nest
 * bottom-up, each one feeding the selections of a later list, and statusFields is the only public
 * value. Both roots read the same "accountNumber" and "euid" variables through different argument
 * definitions, so one variable set serves both fields.
 */
package app.graphql4

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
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
     * Asks only whether the controller is connected. The field is nullable, so a response may hold
     * null here.
     */
    private val connectedFields = listOf(CompiledField.Builder("connected", BooleanType.type).build())
    /**
     * Heat pump limits. Both water setpoints are nullable floats, and latestCounterReset is
     * returned under the key lastDataReset.
     */
    private val heatPumpSetpointFields =
        listOf(
            CompiledField.Builder("minWaterSetpoint", FloatType.type).build(),
            CompiledField.Builder("maxWaterSetpoint", FloatType.type).build(),
            CompiledField.Builder("latestCounterReset", DateTimeScalar.type).alias("lastDataReset").build(),
        )
    /**
     * The zone's current operation: mode, setpoint in Celsius and end time, all nullable.
     */
    private val currentOperationFields =
        listOf(
            CompiledField.Builder("mode", ZoneMode.descriptor).build(),
            CompiledField.Builder("setpointInCelsius", FloatType.type).build(),
            CompiledField.Builder("end", DateTimeScalar.type).build(),
        )
    /**
     * Has the same mode and setpoint as currentOperationFields but no end time.
     */
    private val previousOperationFields =
        listOf(
            CompiledField.Builder("mode", ZoneMode.descriptor).build(),
            CompiledField.Builder("setpointInCelsius", FloatType.type).build(),
        )
    /**
     * Zone configuration. __typename lets the ZoneConfiguration fragment, filled from
     * SensorsSelections, be matched against the returned type. Every other field is a nullable
     * scalar or one of the two operation objects above.
     */
    private val zoneConfigurationFields =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledField.Builder("zoneType", ZoneType2.descriptor).build(),
            CompiledField.Builder("code", ZoneType.zoneEnumType).build(),
            CompiledField.Builder("enabled", BooleanType.type).build(),
            CompiledField.Builder("displayName", StringType.type).build(),
            CompiledField.Builder("primarySensor", StringType.type).build(),
            CompiledField.Builder("currentOperation", ZoneCurrentOperationTypeHolder.zoneCurrentOperationType)
                .selections(currentOperationFields)
                .build(),
            CompiledField.Builder("previousOperation", ZonePreviousOperationType.type).selections(previousOperationFields).build(),
            CompiledField.Builder("heatDemand", BooleanType.type).build(),
            CompiledField.Builder("emergency", BooleanType.type).build(),
            CompiledFragment.Builder("ZoneConfiguration", listOf("ZoneConfiguration")).selections(SensorsSelections.selections).build(),
        )
    /**
     * One schedule entry: start time, action string, setpoint in Celsius and the zone's activation
     * state.
     */
    private val scheduleEntryFields =
        listOf(
            CompiledField.Builder("startTime", TimeType.type).build(),
            CompiledField.Builder("action", StringType.type).build(),
            CompiledField.Builder("setpointInCelsius", FloatType.type).build(),
            CompiledField.Builder("zoneState", ZoneActivationState.zoneActivationStateType).build(),
        )
    /**
     * A schedule pairs a days string with a list of settings, and every element of that list is
     * read with scheduleEntryFields.
     */
    private val scheduleFields =
        listOf(
            CompiledField.Builder("days", StringType.type).build(),
            CompiledField.Builder("settings", Setting.definition.list()).selections(scheduleEntryFields).build(),
        )
    /**
     * Each element of the zones list carries one configuration and a list of schedules.
     */
    private val zoneFields =
        listOf(
            CompiledField.Builder("configuration", ZoneConfigurationTypeHolder.zoneConfigurationType)
                .selections(zoneConfigurationFields)
                .build(),
            CompiledField.Builder("schedules", ScheduleTypeHolder.scheduleType.list()).selections(scheduleFields).build(),
        )
    /**
     * Children of the configuration root: the controller, the heat pump and the zones list. All
     * three are nullable.
     */
    private val controllerFields =
        listOf(
            CompiledField.Builder("controller", ControllerConfigurationTypeHolder.controllerConfigurationType)
                .selections(connectedFields)
                .build(),
            CompiledField.Builder("heatPump", HeatPumpConfigurationDefinition.definition)
                .selections(heatPumpSetpointFields)
                .build(),
            CompiledField.Builder("zones", ZoneInformationType.type.list()).selections(zoneFields).build(),
        )
    /**
     * The status root selects only __typename and the ControllerStatus fragment, so every status
     * field comes from SensorTelemetrySelections.
     */
    private val controllerStatusFields =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledFragment.Builder("ControllerStatus", listOf("ControllerStatus")).selections(SensorTelemetrySelections.selections).build(),
        )
    /**
     * Two sibling root fields. One uses accountNumber9 and euidAlt, the other accountNumber8 and
     * euid, yet both read the "accountNumber" and "euid" variables, so renaming a variable means
     * changing both roots.
     */
    val statusFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("octoHeatPumpControllerConfiguration", ControllerAndZoneConfigurationTypeHolder.controllerAndZoneConfigurationType)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryFields.accountNumber9).value(CompiledVariable("accountNumber")).build(),
                        CompiledArgument.Builder(QueryFields.euidAlt).value(CompiledVariable("euid")).build(),
                    ),
                )
                .selections(controllerFields)
                .build(),
            CompiledField.Builder("octoHeatPumpControllerStatus", ControllerStatusTypeHolder.controllerStatusType)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryFields.accountNumber8).value(CompiledVariable("accountNumber")).build(),
                        CompiledArgument.Builder(QueryFields.euid).value(CompiledVariable("euid")).build(),
                    ),
                )
                .selections(controllerStatusFields)
                .build(),
        )
}
