package heatpumpjobs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import appconfig.AndroidAppConfigFetcher
import heatpump.HeatpumpController
import stubs.graphql.HeatPumpArea

/** The own heat pump the tests' user has on account A-12AB34CD, as the app holds it after listing the property's devices. */
val ownHeatPump = HeatpumpController(id = "hp-euid-1", accountNumber = "A-12AB34CD", provisionedAt = null, modelName = "Cosy 6")

/**
 * That heat pump on the backend: a connected controller with a heating zone (Living room, on its schedule at 20.5 °C),
 * a second heating zone that is switched off in its configuration (disabled), and hot water (on at 50 °C, heating),
 * read by a Zigbee room sensor and the wired hot-water sensor.
 */
fun heatPumpOnTheBackend() = HeatPumpArea.HeatPump(
    accountNumber = "A-12AB34CD",
    connected = true,
    minWaterSetpoint = 40.0,
    maxWaterSetpoint = 60.0,
    latestCounterReset = "2026-12-17T12:00:00Z",
    zones = listOf(
        HeatPumpArea.Zone(
            code = "ZONE_1", zoneType = "HEAT", displayName = "Living room",
            currentOperation = HeatPumpArea.Operation("AUTO", 20.5), previousOperation = HeatPumpArea.Operation("OFF", 7.0),
            primarySensor = "SENSOR01", sensorCodes = listOf("SENSOR01"), heatDemand = false, emergency = false,
            schedules = listOf(HeatPumpArea.Schedule("1111111", listOf(HeatPumpArea.Slot("06:30:00", 20.5), HeatPumpArea.Slot("22:00:00", 17.0)))),
        ),
        HeatPumpArea.Zone(
            code = "ZONE_2", zoneType = "HEAT", displayName = "Loft", enabled = false,
            currentOperation = HeatPumpArea.Operation("OFF", 7.0),
        ),
        HeatPumpArea.Zone(
            code = "WATER", zoneType = "WATER", displayName = "Hot water",
            currentOperation = HeatPumpArea.Operation("ON", 50.0), primarySensor = "ADC1", sensorCodes = listOf("ADC1"), heatDemand = true,
        ),
    ),
    sensors = listOf(
        HeatPumpArea.Sensor("SENSOR01", "Living room sensor", 19.5, zigbeeId = "zb-0001", humidityPercentage = 45, voltage = 3.0),
        HeatPumpArea.Sensor("ADC1", "Hot water sensor", 48.0),
    ),
)

/** The app's build and device facts (the graph's AndroidAppConfigFetcher), with no service settings. */
fun appConfig() = AndroidAppConfigFetcher(ApplicationProvider.getApplicationContext<Context>(), false, "", "", "", "", "")
