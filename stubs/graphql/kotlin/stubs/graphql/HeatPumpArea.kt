// Heat-pump area of the stand-in backend: the customer's own heat pumps (controller connection, zones with their
// operations and schedules, sensors with their readings, flow temperatures) held in memory, and the resolvers of
// stubs/graphql/resources/stubs/graphql/heatpump.graphqls over them. Queries read this data, mutations change it;
// tests fill it before the app asks. A heat pump answers only to the account it belongs to.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class HeatPumpArea : BackendArea {
    override val schemaResource = "/stubs/graphql/heatpump.graphqls"

    /** A sensor and its latest reading; a Zigbee sensor has a device id, a wired (ADC) one has none. */
    data class Sensor(
        val code: String,
        val displayName: String,
        val temperatureInCelsius: Double,
        val zigbeeId: String? = null,
        val humidityPercentage: Int? = null,
        val voltage: Double? = null,
        val online: Boolean = true,
    )

    /** What a zone is doing: mode ON, OFF, AUTO or BOOST, its set point, and until when (ISO-8601) if it ends. */
    data class Operation(val mode: String, val setpointInCelsius: Double?, val end: String? = null)

    /** One slot of a weekly schedule: start time (HH:mm:ss), set point and whether the zone is on. */
    data class Slot(val startTime: String, val setpointInCelsius: Double?, val zoneState: String = "ON")

    /** The slots of the days marked '1' in [days] (Monday first). */
    data class Schedule(val days: String, val slots: List<Slot>)

    /** A zone: its code (ZONE_1, WATER, ...), type (HEAT, WATER, ...), operation and the sensors it reads. */
    data class Zone(
        val code: String,
        val zoneType: String,
        val displayName: String,
        val currentOperation: Operation,
        val previousOperation: Operation? = null,
        val primarySensor: String? = null,
        val sensorCodes: List<String> = emptyList(),
        val enabled: Boolean = true,
        val heatDemand: Boolean = false,
        val emergency: Boolean = false,
        val schedules: List<Schedule> = emptyList(),
    )

    /** Flow temperatures in °C: the fixed one and its range, and weather compensation's hot/cold values and ranges. */
    data class FlowTemperatures(
        val fixed: Double,
        val fixedRange: Pair<Double, Double>,
        val weatherCompensationEnabled: Boolean,
        val hotWeather: Double?,
        val coldWeather: Double?,
        val minimumRange: Pair<Double, Double>,
        val maximumRange: Pair<Double, Double>,
    )

    /** One own heat pump of [accountNumber]. */
    class HeatPump(
        val accountNumber: String,
        var connected: Boolean = true,
        val minWaterSetpoint: Double? = null,
        val maxWaterSetpoint: Double? = null,
        val latestCounterReset: String? = null,
        zones: List<Zone> = emptyList(),
        sensors: List<Sensor> = emptyList(),
        @Volatile var flowTemperatures: FlowTemperatures? = null,
        /** The property it heats, its model and when it was provisioned (ISO-8601): the devices tab lists it there. */
        val propertyId: String? = null,
        val heatPumpModel: String = "Cosy 6",
        val provisionedAt: String? = null,
    ) {
        val zones: MutableList<Zone> = CopyOnWriteArrayList(zones)
        val sensors: MutableList<Sensor> = CopyOnWriteArrayList(sensors)
    }

    /** Own heat pumps by controller euid. */
    val heatPumps = ConcurrentHashMap<String, HeatPump>()

    /** Every change request the heat pumps were sent, in order ("euid: change"). */
    val transactions: MutableList<String> = CopyOnWriteArrayList()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Query") {
            it.dataFetcher("octoHeatPumpControllerConfiguration", fetch { env -> configuration(heatPumpOf(env)) })
                .dataFetcher("octoHeatPumpControllersAtLocation", fetch { env ->
                    val account = env.getArgument<String>("accountNumber")
                    heatPumps.filterValues { it.accountNumber == account && it.propertyId == env.getArgument<String>("propertyId") }.map { (euid, hp) ->
                        mapOf("heatPumpModel" to hp.heatPumpModel, "controller" to mapOf("euid" to euid), "provisionedAt" to hp.provisionedAt)
                    }
                })
                .dataFetcher("octoHeatPumpControllerStatus", fetch { env ->
                    mapOf("sensors" to heatPumpOf(env).sensors.map(::sensorStatus))
                })
        }
        .type("SensorConfiguration") { it.typeResolver { env -> env.schema.getObjectType(env.getObject<Map<String, Any?>>()["typename"] as String) } }
        .type("Mutation") {
            it.dataFetcher("octoHeatPumpSetZoneMode", fetch { env ->
                val euid = env.getArgument<String>("euid")!!
                val heatPump = heatPumpOf(env)
                val parameters: Map<String, Any?> = env.getArgument("operationParameters")!!
                val code = parameters["zone"] as String
                val zone = heatPump.zones.firstOrNull { it.code == code } ?: fail("Heat pump $euid has no zone $code.")
                val operation = Operation(parameters["mode"] as String, (parameters["setpointInCelsius"] as Number?)?.toDouble(), parameters["endAt"] as String?)
                // A boost over a boost keeps what ran before the first one.
                val previous = if (zone.currentOperation.mode == "BOOST" && operation.mode == "BOOST") zone.previousOperation else zone.currentOperation
                heatPump.zones[heatPump.zones.indexOf(zone)] = zone.copy(currentOperation = operation, previousOperation = previous)
                transaction(euid, "$code set to $operation")
            })
                .dataFetcher("octoHeatPumpUpdateBelmeTiaConfiguration", fetch { env ->
                    val euid = env.getArgument<String>("euid")!!
                    val heatPump = heatPumps[euid] ?: fail("No heat pump $euid.")
                    val current = heatPump.flowTemperatures ?: fail("Heat pump $euid has no flow temperature settings.")
                    val input: Map<String, Any?> = env.getArgument("belmeTiaInput")!!
                    @Suppress("UNCHECKED_CAST")
                    val weather = input["weatherCompensationValues"] as Map<String, Map<String, Any?>>?
                    @Suppress("UNCHECKED_CAST")
                    val fixed = input["belmeTia"] as Map<String, Any?>?
                    val updated = current.copy(
                        weatherCompensationEnabled = input["useWeatherCompensation"] as Boolean,
                        fixed = fixed?.let { celsius(it) } ?: current.fixed,
                        hotWeather = weather?.get("minimum")?.let { celsius(it) } ?: current.hotWeather,
                        coldWeather = weather?.get("maximum")?.let { celsius(it) } ?: current.coldWeather,
                    )
                    if (updated.fixed !in updated.fixedRange.first..updated.fixedRange.second) fail("Flow temperature ${updated.fixed} is out of range.")
                    heatPump.flowTemperatures = updated
                    transaction(euid, "flow temperatures set to $updated")
                })
                .dataFetcher("bulkUpdateSensorDisplayName", fetch { env ->
                    val euid = env.getArgument<String>("euid")!!
                    val heatPump = heatPumpOf(env)
                    val updates: List<Map<String, Any?>?> = env.getArgument("updates")!!
                    mapOf("transactionIds" to updates.filterNotNull().map { update ->
                        val code = update["sensorCode"] as String
                        val sensor = heatPump.sensors.firstOrNull { it.code == code } ?: fail("Heat pump $euid has no sensor $code.")
                        heatPump.sensors[heatPump.sensors.indexOf(sensor)] = sensor.copy(displayName = update["newDisplayName"] as String)
                        transaction(euid, "$code named ${update["newDisplayName"]}") + ("sensorCode" to code)
                    })
                })
                .dataFetcher("octoHeatPumpSetZonePrimarySensor", fetch { env ->
                    val euid = env.getArgument<String>("euid")!!
                    val heatPump = heatPumpOf(env)
                    val parameters: Map<String, Any?> = env.getArgument("operationParameters")!!
                    val code = parameters["zone"] as String
                    val sensorCode = parameters["sensorCode"] as String
                    val zone = heatPump.zones.firstOrNull { it.code == code } ?: fail("Heat pump $euid has no zone $code.")
                    if (sensorCode !in zone.sensorCodes) fail("Zone $code of heat pump $euid has no sensor $sensorCode.")
                    heatPump.zones[heatPump.zones.indexOf(zone)] = zone.copy(primarySensor = sensorCode)
                    transaction(euid, "$code primary sensor set to $sensorCode")
                })
        }

    private fun heatPumpOf(env: DataFetchingEnvironment): HeatPump {
        val euid = env.getArgument<String>("euid")!!
        return heatPumps[euid]?.takeIf { it.accountNumber == env.getArgument<String>("accountNumber") }
            ?: fail("No heat pump $euid on account ${env.getArgument<String>("accountNumber")}.")
    }

    private fun configuration(heatPump: HeatPump): Map<String, Any?> = mapOf(
        "controller" to mapOf("connected" to heatPump.connected),
        "heatPump" to mapOf(
            "minWaterSetpoint" to heatPump.minWaterSetpoint,
            "maxWaterSetpoint" to heatPump.maxWaterSetpoint,
            "latestCounterReset" to heatPump.latestCounterReset,
            "heatingBelmeTia" to heatPump.flowTemperatures?.let { mapOf("allowableRange" to range(it.fixedRange), "currentTemperature" to temperature(it.fixed)) },
            "weatherCompensation" to heatPump.flowTemperatures?.let {
                mapOf(
                    "enabled" to it.weatherCompensationEnabled,
                    "allowableMinimumTemperatureRange" to range(it.minimumRange),
                    "allowableMaximumTemperatureRange" to range(it.maximumRange),
                    "currentRange" to mapOf("minimum" to it.hotWeather?.let(::temperature), "maximum" to it.coldWeather?.let(::temperature)),
                )
            },
        ),
        "zones" to heatPump.zones.map { zone ->
            mapOf(
                "configuration" to mapOf(
                    "zoneType" to zone.zoneType,
                    "code" to zone.code,
                    "enabled" to zone.enabled,
                    "displayName" to zone.displayName,
                    "primarySensor" to zone.primarySensor,
                    "currentOperation" to zone.currentOperation.let { mapOf("mode" to it.mode, "setpointInCelsius" to it.setpointInCelsius, "end" to it.end) },
                    "previousOperation" to zone.previousOperation?.let { mapOf("mode" to it.mode, "setpointInCelsius" to it.setpointInCelsius) },
                    "heatDemand" to zone.heatDemand,
                    "emergency" to zone.emergency,
                    "sensors" to zone.sensorCodes.map { code ->
                        val sensor = heatPump.sensors.first { it.code == code }
                        if (sensor.zigbeeId == null) {
                            mapOf("typename" to "ADCSensorConfiguration", "code" to sensor.code, "displayName" to sensor.displayName)
                        } else {
                            mapOf("typename" to "ZigbeeSensorConfiguration", "code" to sensor.code, "displayName" to sensor.displayName, "id" to sensor.zigbeeId)
                        }
                    },
                ),
                "schedules" to zone.schedules.map { schedule ->
                    mapOf("days" to schedule.days, "settings" to schedule.slots.map {
                        mapOf("startTime" to it.startTime, "action" to null, "setpointInCelsius" to it.setpointInCelsius, "zoneState" to it.zoneState)
                    })
                },
            )
        },
    )

    private fun sensorStatus(sensor: Sensor) = mapOf(
        "code" to sensor.code,
        "connectivity" to mapOf("online" to sensor.online),
        "telemetry" to mapOf(
            "temperatureInCelsius" to sensor.temperatureInCelsius,
            "humidityPercentage" to sensor.humidityPercentage,
            "voltage" to sensor.voltage,
        ),
    )

    private fun temperature(celsius: Double) = mapOf("value" to celsius, "unit" to "DEGREES_CELSIUS")

    private fun range(range: Pair<Double, Double>) = mapOf("minimum" to temperature(range.first), "maximum" to temperature(range.second))

    private fun celsius(input: Map<String, Any?>): Double {
        if (input["unit"] != "DEGREES_CELSIUS") fail("Unsupported unit ${input["unit"]}.")
        return (input["value"] as Number).toDouble()
    }

    private fun transaction(euid: String, change: String): Map<String, Any?> {
        transactions += "$euid: $change"
        return mapOf("transactionId" to "hp-tx-${transactions.size}")
    }

    private fun fail(message: String): Nothing = throw GraphqlErrorException.newErrorException().message(message).build()

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
