/*
 * Describes a query that lists devices for the accountNumber and deviceID variables and reads
 * status details from thermostat devices only. It uses two type conditions, one on each device and
 * one on its status, so the fields under them appear only when the response names that concrete
 * type in __typename. Lists are built from the temperature fields outward, and selections returns
 * devices as the root.
 */
package app.query

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull

/**
 * Path: devices(accountNumber, deviceID) → FentaNiaThermostat → status →
 * FentaNiaThermostatStatus → mode and currentTemperature.
 */
object ThermostatDevicesQuery {
    /**
     * This is the temperature's selection set. value and scale are both nullable, so a reading may
     * carry a value with no scale, or neither.
     */
    private val temperatureSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "value",
            app.energy.DecimalScalar.Companion.decimalScalar
        )
            .build(),
        CompiledField.Builder("scale", app.energy.TemperatureScale.Companion.type)
            .build()
    )
    /**
     * Both mode and currentTemperature are nullable, so a thermostat status may report one without
     * the other.
     */
    private val modeSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "mode",
            app.energy.ThermostatMode.Companion.type
        )
            .build(),
        CompiledField.Builder("currentTemperature", app.energy.TemperatureType.Companion.temperature)
            .selections(temperatureSelections)
            .build()
    )
    /**
     * mode and currentTemperature are read only when the status type is FentaNiaThermostatStatus.
     * __typename is selected first so the response states which type applies.
     */
    private val statusUnionSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "__typename",
            app.energy.StringScalar.Companion.stringScalar.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            "FentaNiaThermostatStatus",
            listOf<String>("FentaNiaThermostatStatus")
        )
            .selections(modeSelections)
            .build()
    )
    /**
     * status is wrapped in notNull(), so each thermostat in a parsed response has a status object.
     * If that object is some type other than FentaNiaThermostatStatus, it holds only __typename.
     */
    private val statusSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "status",
            app.energy.FentaNiaDeviceStatusInterfaceHolder.Companion.fentaNiaDeviceStatusInterface.notNull()
        )
            .selections(statusUnionSelections)
            .build()
    )
    /**
     * status is selected only under the FentaNiaThermostat type condition. Any other device type
     * carries __typename and id alone.
     */
    private val thermostatSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "__typename",
            app.energy.StringScalar.Companion.stringScalar.notNull()
        )
            .build(),
        CompiledField.Builder(
            "id",
            app.energy.IdScalar.Companion.idScalar.notNull()
        )
            .build(),
        CompiledFragment.Builder(
            "FentaNiaThermostat",
            listOf<String>("FentaNiaThermostat")
        )
            .selections(statusSelections)
            .build()
    )
    /**
     * notNull() wraps each device type before list() wraps the list. The devices list itself may
     * therefore be null, but no entry in it may be. Both arguments take variables, so a caller
     * supplies accountNumber and deviceID.
     */
    private val devicesSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder(
            "devices",
            app.energy.FentaNiaDeviceInterfaceHolder.Companion.fentaNiaDeviceInterface.notNull().list()
        )
            .arguments(
                listOf(
                    CompiledArgument.Builder(app.energy.Query.Companion.accountNumberAlt)
                        .value(CompiledVariable("accountNumber"))
                        .build(),
                    CompiledArgument.Builder(app.energy.Query.Companion.deviceIdField)
                        .value(CompiledVariable("deviceID"))
                        .build()
                )
            )
            .selections(thermostatSelections)
            .build()
    )

    val selections: List<CompiledSelection>
        get() {
            return devicesSelections
        }
}
