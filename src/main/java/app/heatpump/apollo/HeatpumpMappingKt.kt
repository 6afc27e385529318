/*
 * Converts GraphQL heat pump query results into domain models, and converts a domain
 * flow-temperature input back into a GraphQL input. mapHeatpumpConfiguration is the main entry
 * point. It requires the configuration, status, telemetry, zones and heat pump to be present,
 * keeps only enabled zones, and hands them with the non-null telemetry to mapHeatingZones and
 * mapControlsZone. Those mappers in turn map operations, schedules and sensors, and sensors are
 * joined to telemetry by matching code. The flow-temperature path maps fixed and
 * weather-compensated ranges with missing units defaulting to Celsius, while mapFlowLimits goes
 * the other way and logs units it cannot map.
 */
package app.heatpump.apollo

import com.apollographql.apollo.api.Optional
import account.tariffcodes.HeatPumpSensorsQuery
import account.tariffcodes.OctoHeatPumpGetConfigurationQuery as HeatPumpGetConfigurationQuery
import account.tariffcodes.OctoHeatPumpGetControllersQuery as HeatPumpGetControllersQuery
import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery as HeatPumpGetBelmeTiaConfigurationQuery
import app.adapter3.HeatpumpSensorConfiguration
import app.adapter3.HeatpumpSensorTelemetry.SensorTelemetry
import app.adapter3.Temperature
import app.adapter3.TemperatureRange
import app.device.settings.OperationMode
import app.device.settings.PowerSwitch
import app.device.settings.ZoneType
import app.energy.control.TemperatureInput
import app.energy.control.TemperatureRangeInput
import app.energy.control.TemperatureUnit
import app.energy.control.ZoneType2
import app.flex.graphql.GetFentaNiaDevicesQuery
import app.logging.AppLogger
import app.math.orZero
import app.units.MeasureUnit2 as MeasureUnit
import datetime.DayOfWeek
import datetime.TimeOfDay
import belmetia.BelmeTiaInput
import belmetia.HeatpumpBelmeTiaSettings
import heatpump.ControlMode
import heatpump.HeatpumpController
import heatpump.model.ADCSensor
import heatpump.model.HeatpumpConfiguration
import heatpump.model.HeatpumpZenvoVel
import heatpump.model.HeatpumpWaterZone
import heatpump.model.HeatpumpZone
import heatpump.model.LocalDayOfWeekTime
import heatpump.model.Schedule
import heatpump.model.SlotSetting
import heatpump.model.weekdayIndex
import heatpump.model.ZigbeeSensor
import kotlinx.datetime.toStdlibInstant

/**
 * Keeps only entries that are Zigbee sensor configurations and have a telemetry entry with the
 * same code; sensors without telemetry are dropped. find takes the first match, so if two
 * telemetry entries share a code the earlier one wins. A null receiver gives an empty list.
 */
internal fun List<HeatpumpSensorConfiguration.Sensor?>?.mapSensors(
    sensorTelemetries: List<SensorTelemetry>,
): List<ZigbeeSensor> = this
    ?.mapNotNull { entry ->
        entry
            ?.onZigbeeSensorConfiguration
            ?.let { config ->
                sensorTelemetries
                    .find { it.code == config.code }
                    ?.let { telemetry ->
                        config.mapSensor(telemetry)
                    }
            }
    }
    .orEmpty()

/**
 * Takes the first zone whose configuration code raw value equals zoneCode.value and joins its
 * sensors with the status telemetry. It returns an empty list when either that zone or the
 * telemetry list is missing.
 */
internal fun HeatPumpSensorsQuery.Data.findZoneSensors(
    zoneCode: ZoneType,
): List<ZigbeeSensor> {
    val zone = octoHeatPumpControllerConfiguration?.zones
        ?.firstOrNull { zone -> zone?.configuration?.code?.rawValue == zoneCode.value }
    val sensorTelemetries = octoHeatPumpControllerStatus?.heatpumpSensorTelemetry?.sensorTelemetry
    return if (sensorTelemetries != null && zone != null) {
        zone.configuration?.heatpumpSensorConfiguration?.sensors
            .mapSensors(sensorTelemetries.filterNotNull())
    } else {
        emptyList()
    }
}

/**
 * Does the same code join as mapSensors, but keeps only ADC sensor configurations and maps them to
 * ADCSensor.
 */
internal fun List<HeatpumpSensorConfiguration.Sensor?>?.mapSensorReadings(
    sensorTelemetries: List<SensorTelemetry>,
): List<ADCSensor> = this
    ?.mapNotNull { entry ->
        entry
            ?.onADCSensorConfiguration
            ?.let { reading ->
                sensorTelemetries
                    .find { it.code == reading.code }
                    ?.let { telemetry ->
                        reading.mapSensorReading(telemetry)
                    }
            }
    }
    .orEmpty()

/**
 * Only HEAT zone types produce a zone; other types become null and are dropped. A null
 * configuration is not skipped: it throws for the whole list. Missing heat demand reads as false,
 * but a missing emergency flag reads as true. The range is fixed at 7 to 30 °C in 0.5 steps, and
 * schedules are mapped with isZenvoVel = true, so their setpoints get no default.
 */
internal fun List<HeatPumpGetConfigurationQuery.Zone>.mapHeatingZones(
    sensorTelemetries: List<SensorTelemetry>,
): List<HeatpumpZenvoVel> =
    this.mapNotNull { zone ->
        val configuration = zone.configuration
            //TODO how do we deal with null configurations???
            ?: throw IllegalStateException("Unable to create a HeatpumpZenvoVel: Configuration was null")
        // The display name falls back to this code's name when displayName is null.
        val code = ZoneType.fromValue(configuration.code?.rawValue)
        when (configuration.zoneType) {
            ZoneType2.HEAT -> HeatpumpZenvoVel(
                code = code,
                name = configuration.displayName ?: code.name,
                primarySensorCode = configuration.primarySensor,
                currentOperation = configuration.currentOperation.mapCurrentOperation(),
                previousOperation = configuration.previousOperation?.mapSetpoint(),
                isDemandingHeat = configuration.heatDemand ?: false,
                isInEmergencyMode = configuration.emergency ?: true,
                sensors = configuration.heatpumpSensorConfiguration.sensors.mapSensors(sensorTelemetries),
                temperatureRangeInCelsius = HeatpumpZone.TemperatureRangeInCelsius(
                    minimum = 7.0,
                    maximum = 30.0,
                    increment = 0.5,
                ),
                schedule = Schedule(
                    slotSettings = zone.schedules
                        ?.flatMap { it.mapSchedules(isZenvoVel = true) }
                        .orEmpty(),
                ),
            )

            else -> null
        }
    }

/**
 * Returns the first WATER zone whose primary sensor code appears in the telemetry; water zones
 * with no primary sensor, or whose sensor has no telemetry, are skipped. mapNotNull walks every
 * zone before firstOrNull, so a null configuration anywhere in the list still throws. The setpoint
 * range comes from the heat pump, with defaults of 20 and 65 °C and a step of 1.
 */
internal fun List<HeatPumpGetConfigurationQuery.Zone>.mapControlsZone(
    sensorTelemetries: List<SensorTelemetry>,
    heatpump: HeatPumpGetConfigurationQuery.HeatPump,
): HeatpumpWaterZone? = this.mapNotNull { zone ->
    val configuration = zone.configuration
        //TODO how do we deal with null configurations???
        ?: throw IllegalStateException("Unable to create a ControlsZone: Configuration was null")
    val code = ZoneType.fromValue(configuration.code?.rawValue)
    val primarySensorId = configuration.primarySensor
    when {
        ZoneType2.WATER == configuration.zoneType
                && primarySensorId != null
                && sensorTelemetries.any { it.code == primarySensorId } ->
            HeatpumpWaterZone(
                code = code,
                name = configuration.displayName ?: code.name,
                primarySensorCode = primarySensorId,
                currentOperation = configuration.currentOperation.mapCurrentOperation(),
                previousOperation = configuration.previousOperation?.mapSetpoint(),
                isDemandingHeat = configuration.heatDemand ?: false,
                sensors = configuration.heatpumpSensorConfiguration.sensors.mapSensorReadings(sensorTelemetries),
                temperatureRangeInCelsius = HeatpumpZone.TemperatureRangeInCelsius(
                    minimum = heatpump.minWaterSetpoint ?: 20.0,
                    maximum = heatpump.maxWaterSetpoint ?: 65.0,
                    increment = 1.0,
                ),
                schedule = Schedule(
                    slotSettings = zone.schedules
                        ?.flatMap { it.mapSchedules(isZenvoVel = false) }
                        .orEmpty(),
                ),
            )

        else -> null
    }
}.firstOrNull()

/**
 * A null current operation throws, so every zone mapped above must carry one. A missing setpoint
 * becomes 0.0, and end is passed through unchanged.
 */
internal fun HeatPumpGetConfigurationQuery.CurrentOperation?.mapCurrentOperation() =
    this
        ?.let { operation ->
            HeatpumpZone.Operation(
                mode = OperationMode.fromValue(operation.mode?.rawValue),
                temperatureInCelsius = operation.setpointInCelsius ?: 0.0,
                end = operation.end,
            )
        }
        //TODO how do we deal with null configurations???
        ?: throw IllegalStateException("Unable to create a Heatpump Configuration's Current Operation")

/**
 * Unlike the current operation, this keeps only the mode and setpoint, with no end time; a missing
 * setpoint becomes 0.0.
 */
internal fun HeatPumpGetConfigurationQuery.PreviousOperation.mapSetpoint() =
    HeatpumpZone.Operation(
        mode = OperationMode.fromValue(mode?.rawValue),
        temperatureInCelsius = this.setpointInCelsius ?: 0.0,
    )

/**
 * Expands one schedule into slot settings for each active weekday. For example, days "1100000"
 * repeats the full settings list for the two weekdays whose weekdayIndex is 0 and 1. Indexes with
 * no matching weekday are ignored, and null days gives an empty list.
 */
internal fun HeatPumpGetConfigurationQuery.Schedule.mapSchedules(
    isZenvoVel: Boolean,
): List<SlotSetting> {
    val slotSettings = mutableListOf<SlotSetting>()
    // Each character of days marks with '1' that the settings apply to the weekday at that index.
    days?.mapIndexed { index, day ->
        val weekday = DayOfWeek.entries.find { it.weekdayIndex() == index }
        if (weekday != null && day == '1') {
            slotSettings += this.settings.orEmpty().map { it.mapScheduleEntry(isZenvoVel, weekday) }
        }
    }
    return slotSettings
}

/**
 * startTime is turned into a string and parsed as TimeOfDay, so its string form must be one that
 * TimeOfDay.parse accepts.
 */
internal fun HeatPumpGetConfigurationQuery.Setting.mapScheduleEntry(
    isZenvoVel: Boolean,
    dayOfWeek: DayOfWeek,
): SlotSetting {
    val zoneState = PowerSwitch.fromValue(zoneState?.rawValue)
    return SlotSetting(
        startTime = LocalDayOfWeekTime(
            dayOfWeek = dayOfWeek,
            time = TimeOfDay.parse(startTime.toString()),
        ),
        heatSetPointInCelsius = if (isZenvoVel) {
            setpointInCelsius
        } else {
            // For water zones, a missing setpoint becomes 50.0 only when the zone state is ON;
            // otherwise it stays null. Heating zones keep the setpoint exactly as received.
            setpointInCelsius ?: 50.0.takeIf { zoneState == PowerSwitch.ON && setpointInCelsius == null }
        },
        coolSetPointInCelsius = null,
        zoneState = zoneState,
    )
}

/**
 * Looks only at the first device. A suspended device gives SmartControlDisabled and a device that
 * is not suspended gives SmartControlEnabled. No devices, no status or an unknown suspension all
 * give Manual.
 */
internal fun GetFentaNiaDevicesQuery.Data.mapOnOffState(): ControlMode =
    when (devices?.firstOrNull()?.status?.isSuspended) {
        true -> ControlMode.SmartControlDisabled
        false -> ControlMode.SmartControlEnabled
        null -> ControlMode.Manual
    }

/**
 * Each non-null controller node becomes a controller tagged with the given account number. Its id
 * is the controller euid, and provisionedAt is converted from a kotlinx Instant to a stdlib
 * Instant. A null node list gives an empty list.
 */
internal fun HeatPumpGetControllersQuery.Data.mapAccounts(
    accountNumber: String,
): List<HeatpumpController> =
    octoHeatPumpControllersAtLocation
        ?.toList()
        ?.filterNotNull()
        ?.map { node ->
            HeatpumpController(
                id = node.controller.euid,
                accountNumber = accountNumber,
                provisionedAt = node.provisionedAt?.toStdlibInstant(),
                modelName = node.heatPumpModel,
            )
        }
        .orEmpty()

/**
 * A missing code or display name becomes an empty string, and the temperature goes through orZero.
 */
internal fun HeatpumpSensorConfiguration.OnADCSensorConfiguration.mapSensorReading(
    sensorTelemetry: SensorTelemetry,
): ADCSensor =
    ADCSensor(
        code = code.orEmpty(),
        displayName = displayName.orEmpty(),
        temperatureInCelsius = sensorTelemetry.telemetry?.temperatureInCelsius.orZero(),
    )

/**
 * isOnline is false when connectivity is unknown. Humidity and battery voltage stay nullable
 * rather than being defaulted.
 */
internal fun HeatpumpSensorConfiguration.OnZigbeeSensorConfiguration.mapSensor(
    sensorTelemetry: SensorTelemetry,
): ZigbeeSensor =
    ZigbeeSensor(
        code = code.orEmpty(),
        euid = id.orEmpty(),
        name = displayName.orEmpty(),
        humidity = sensorTelemetry.telemetry?.humidityPercentage,
        temperatureInCelsius = sensorTelemetry.telemetry?.temperatureInCelsius.orZero(),
        batteryVoltage = sensorTelemetry.telemetry?.voltage,
        isOnline = sensorTelemetry.connectivity?.online ?: false,
    )

/**
 * Each required part that is missing throws an IllegalStateException with its own message, so a
 * partial response never yields a configuration.
 */
internal fun HeatPumpGetConfigurationQuery.Data.mapHeatpumpConfiguration(): HeatpumpConfiguration {
    val configurationData = octoHeatPumpControllerConfiguration
        ?: throw IllegalStateException("Unable to create a HeatpumpConfiguration: Configuration was null")
    val telemetryData = octoHeatPumpControllerStatus
        ?: throw IllegalStateException("Unable to create a HeatpumpConfiguration: Telemetry was null")

    val deviceTelemetry = telemetryData.heatpumpSensorTelemetry.sensorTelemetry
        ?: throw IllegalStateException("Unable to create a HeatpumpConfiguration: Telemetry Sensors was null")

    val zones = configurationData.zones
        ?: throw IllegalStateException("Unable to create a HeatpumpConfiguration: Zones were null")

    val heatpump = configurationData.heatPump
        ?: throw IllegalStateException("Unable to create a HeatpumpConfiguration: Heatpump was null")

    // Keeps a zone only when its configuration has enabled == true; zones with a null
    // configuration, or with enabled set to false or null, are dropped. run returns the zone
    // itself, not the configuration.
    val filteredZones = zones
        .filterNotNull()
        .mapNotNull { zone ->
            zone.configuration?.takeIf { it.enabled == true }?.run { zone }
        }
    // isConnected defaults to false when controller data is missing. Both zone mappers receive the
    // same filtered zones and telemetry.
    return HeatpumpConfiguration(
        isConnected = configurationData.controller?.connected ?: false,
        lastRunTime = heatpump.lastDataReset,
        heatingZones = filteredZones.mapHeatingZones(deviceTelemetry.filterNotNull()),
        controlsZone = filteredZones.mapControlsZone(deviceTelemetry.filterNotNull(), heatpump),
    )
}

/**
 * A null receiver throws, and checkNotNull also throws IllegalStateException when fixed or
 * weatherCompensated is null, so the later !! cannot fail.
 */
internal fun HeatPumpGetBelmeTiaConfigurationQuery.BelmeTiaSettings?.mapBelmeTiaSettings(
    logger: AppLogger,
): HeatpumpBelmeTiaSettings {
    if (this == null) {
        throw IllegalStateException("Unable to create HeatpumpBelmeTiaSettings")
    }
    checkNotNull(fixed)
    checkNotNull(weatherCompensated)
    return HeatpumpBelmeTiaSettings(
        fixed = fixed!!.mapBelmeTiaLimits(logger),
        weatherCompensated = weatherCompensated!!.mapTemperatureSettings(logger),
    )
}


/**
 * Both the allowable range and the current temperature are required here and go through the same
 * temperature mapping.
 */
internal fun HeatPumpGetBelmeTiaConfigurationQuery.Fixed.mapBelmeTiaLimits(
    logger: AppLogger,
): HeatpumpBelmeTiaSettings.FixedFlowSettings =
    HeatpumpBelmeTiaSettings.FixedFlowSettings(
        allowableRange = this.allowableRange.temperatureRange.mapTemperatureRange(logger),
        currentTemperature = this.current.temperature.mapTemperature(logger),
    )

/**
 * The allowable ranges are required, but hot and cold weather temperatures are optional and become
 * null when absent.
 */
internal fun HeatPumpGetBelmeTiaConfigurationQuery.WeatherCompensated.mapTemperatureSettings(
    logger: AppLogger,
): HeatpumpBelmeTiaSettings.WeatherCompensatedFlowSettings =
    HeatpumpBelmeTiaSettings.WeatherCompensatedFlowSettings(
        enabled = this.enabled,
        allowableMinimumTemperatureRange = this.allowableMinimumTemperatureRange.temperatureRange.mapTemperatureRange(logger),
        allowableMaximumTemperatureRange = this.allowableMaximumTemperatureRange.temperatureRange.mapTemperatureRange(logger),
        hotWeather = this.current.hotWeather?.temperature?.mapTemperature(logger),
        coldWeather = this.current.coldWeather?.temperature?.mapTemperature(logger),
    )

/**
 * A missing minimum or maximum still yields a Temperature, with a null value and a Celsius unit.
 */
private fun TemperatureRange.mapTemperatureRange(
    logger: AppLogger,
): HeatpumpBelmeTiaSettings.TemperatureRange =
    HeatpumpBelmeTiaSettings.TemperatureRange(
        minimum = this.minimum?.temperature.mapTemperature(logger),
        maximum = this.maximum?.temperature.mapTemperature(logger),
    )

/**
 * The unit falls back to Celsius when the temperature or its unit is missing, or when
 * toTemperatureUnit returns null.
 */
private fun Temperature?.mapTemperature(
    logger: AppLogger,
): HeatpumpBelmeTiaSettings.Temperature =
    HeatpumpBelmeTiaSettings.Temperature(
        value = this?.value,
        unit = this?.unit?.toTemperatureUnit(logger) ?: MeasureUnit.TemperatureUnit.Celsius,
    )

/**
 * Weather compensation values are sent only when both temperatures have values: the hot-weather
 * temperature becomes the minimum and the cold-weather temperature the maximum. Each null value
 * becomes Optional absent through presentIfNotNull.
 */
internal fun BelmeTiaInput.mapFlowLimits(logger: AppLogger): app.energy.control.BelmeTiaInput {
    val hotTemperature = this.hotWeatherTemperature?.mapMeasurement(logger)
    val coldTemperature = this.coldWeatherTemperature?.mapMeasurement(logger)

    val weatherTemps = if (hotTemperature != null && coldTemperature != null) {
        TemperatureRangeInput(
            minimum = hotTemperature,
            maximum = coldTemperature
        )
    } else {
        null
    }

    return app.energy.control.BelmeTiaInput(
        useWeatherCompensation = this.useWeatherCompensation,
        weatherCompensationValues = Optional.presentIfNotNull(weatherTemps),
        belmeTia = Optional.presentIfNotNull(this.fixedBelmeTia.mapMeasurement(logger)),
    )
}
/**
 * The return inside the argument list makes the function return null when value is missing, so no
 * TemperatureInput is built without a value.
 */
private fun HeatpumpBelmeTiaSettings.Temperature.mapMeasurement(
    logger: AppLogger
): TemperatureInput? {
    return TemperatureInput(
        value = this.value ?: return null,
        unit = this.unit.mapMeasurementUnit(logger)
    )
}

/**
 * Only Celsius is mapped. Any other unit is logged as an error and UNKNOWN__ is returned instead
 * of throwing.
 */
private fun MeasureUnit.mapMeasurementUnit(
    logger: AppLogger
): TemperatureUnit = when(this) {
    MeasureUnit.TemperatureUnit.Celsius -> TemperatureUnit.DEGREES_CELSIUS
    else -> logger.logError(
        IllegalStateException(
            "An unexpected MeasurementUnit type could not be resolved."
        )
    ).run { TemperatureUnit.UNKNOWN__ }
}
