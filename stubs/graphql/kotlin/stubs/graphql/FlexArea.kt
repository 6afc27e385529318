// Flex area of the stand-in backend: the customer's smart-flex devices (electric vehicles, chargers, ...) held in
// memory with their smart-control state, charging preferences and boost requests, and the resolvers of
// stubs/graphql/resources/stubs/graphql/flex.graphqls over them. Queries read this data and mutations change it;
// tests fill it before the app asks.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FlexArea : BackendArea {
    override val schemaResource = "/stubs/graphql/flex.graphqls"

    /** One day's charging target: the charge level [max] (percent) to reach by [time] ("HH:mm"). */
    data class Schedule(val dayOfWeek: String, val time: String, val min: Double?, val max: Double)

    data class Preferences(val targetType: String, val unit: String, val mode: String, val schedules: List<Schedule>)

    /** A planned charging slot of a device, start and end as ISO-8601 instants; type SMART, BOOST or TEST. */
    data class Dispatch(val start: String, val end: String, val type: String = "SMART")

    /** An alert about a device, published at an ISO-8601 instant. */
    data class Alert(val message: String, val publishedAt: String)

    /** A smart-flex device of [accountNumber]; [state] is its smart-control state (SMART_CONTROL_CAPABLE, BOOSTING, ...). */
    data class Device(
        val id: String,
        val accountNumber: String,
        val typename: String = "FentaNiaVehicle",
        val name: String? = null,
        val deviceType: String = "ELECTRIC_VEHICLES",
        val provider: String = "TESLA",
        val propertyId: String? = null,
        val make: String? = null,
        val state: String = "SMART_CONTROL_CAPABLE",
        val preferences: Preferences? = null,
        val plannedDispatches: List<Dispatch> = emptyList(),
        val alerts: List<Alert> = emptyList(),
        /** The device's own id (a charger's device UUID, which it reads out over Bluetooth), and a charger's model. */
        val integrationDeviceId: String? = null,
        val chargePointModel: String? = null,
    )

    /** Devices by id. */
    val devices = ConcurrentHashMap<String, Device>()

    /** Every boost request received, in order, as "deviceId action". */
    val boostRequests: MutableList<String> = CopyOnWriteArrayList()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Query") {
            it.dataFetcher("devices", fetch { env ->
                val account = env.getArgument<String>("accountNumber")!!
                val deviceId = env.getArgument<String?>("deviceId")
                val propertyId = env.getArgument<String?>("propertyId")
                devices.values.filter { d -> d.accountNumber == account && (deviceId == null || d.id == deviceId) && (propertyId == null || d.propertyId == propertyId) }
                    .sortedBy { d -> d.id }.map(::deviceMap)
            })
                .dataFetcher("flexPlannedDispatches", fetch { env ->
                    device(env.getArgument<String>("deviceId")!!).plannedDispatches.map { p -> mapOf("start" to p.start, "end" to p.end, "type" to p.type) }
                })
        }
        .type("FlexDevice") { it.typeResolver { env -> env.schema.getObjectType((env.getObject<Map<String, Any?>>())["typename"] as String) } }
        // A status's concrete type (FentaNiaDeviceStatus here; other areas' device types give theirs) by its "typename".
        .type("FlexDeviceStatus") { it.typeResolver { env -> env.schema.getObjectType((env.getObject<Map<String, Any?>>())["typename"] as String) } }
        .type("Mutation") {
            it.dataFetcher("setDevicePreferences", fetch { env ->
                val input: Map<String, Any?> = env.getArgument("input")!!
                val device = device(input["deviceId"] as String)
                val old = device.preferences ?: fail("Device ${device.id} takes no preferences.")
                @Suppress("UNCHECKED_CAST")
                val schedules = (input["schedules"] as List<Map<String, Any?>>).map { s ->
                    Schedule(s["dayOfWeek"] as String, s["time"] as String, (s["min"] as Number?)?.toDouble(), (s["max"] as Number).toDouble())
                }
                if (schedules.any { s -> s.max < 0 || s.max > 100 }) fail("A charge target must lie between 0 and 100.")
                val updated = device.copy(preferences = old.copy(mode = input["mode"] as String, unit = input["unit"] as String, schedules = schedules))
                devices[updated.id] = updated
                deviceMap(updated)
            })
                .dataFetcher("updateBoostCharge", fetch { env ->
                    val input: Map<String, Any?> = env.getArgument("input")!!
                    val device = device(input["deviceId"] as String)
                    val action = input["action"] as String
                    boostRequests += "${device.id} $action"
                    val state = when {
                        action == "BOOST" && device.state in setOf("SMART_CONTROL_CAPABLE", "SMART_CONTROL_IN_PROGRESS") -> "BOOSTING"
                        action == "CANCEL" && device.state == "BOOSTING" -> "SMART_CONTROL_CAPABLE"
                        else -> fail("Cannot $action device ${device.id} in state ${device.state}.")
                    }
                    devices[device.id] = device.copy(state = state)
                    deviceMap(devices[device.id]!!)
                })
        }

    private fun device(id: String): Device = devices[id] ?: fail("No device $id.")

    private fun fail(message: String): Nothing = throw GraphqlErrorException.newErrorException().message(message).build()

    private fun deviceMap(d: Device): Map<String, Any?> = mapOf(
        "typename" to d.typename, "id" to d.id, "name" to d.name, "deviceType" to d.deviceType, "provider" to d.provider,
        "propertyId" to d.propertyId, "make" to d.make,
        "integrationDeviceId" to d.integrationDeviceId, "chargePointVariant" to d.chargePointModel?.let { m -> mapOf("model" to m) },
        "alerts" to d.alerts.map { a -> mapOf("message" to a.message, "publishedAt" to a.publishedAt) },
        "status" to mapOf("typename" to "FentaNiaDeviceStatus", "currentState" to d.state, "current" to "LIVE", "isSuspended" to (d.state == "SMART_CONTROL_OFF")),
        "preferences" to d.preferences?.let { p ->
            mapOf(
                "targetType" to p.targetType, "unit" to p.unit, "mode" to p.mode,
                "schedules" to p.schedules.map { s -> mapOf("dayOfWeek" to s.dayOfWeek, "time" to s.time, "min" to s.min, "max" to s.max) },
            )
        },
    )

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
