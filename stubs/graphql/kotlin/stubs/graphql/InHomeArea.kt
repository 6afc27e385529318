// In-home device area of the stand-in backend: the smart-meter devices of each property (meters, in-home displays,
// consumer access devices), the chargers of each account, and the telemetry readings each device has sent, held in
// memory; the resolvers of stubs/graphql/resources/stubs/graphql/inhome.graphqls read them. Telemetry is summed into
// the requested grouping's buckets as the supplier's API does. Tests fill the data before the app asks.
package stubs.graphql

import graphql.GraphQLContext
import graphql.execution.CoercedVariables
import graphql.language.StringValue
import graphql.language.Value
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import java.time.Instant
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class InHomeArea : BackendArea {
    override val schemaResource = "/stubs/graphql/inhome.graphqls"

    /** A smart-meter device on a property's network; [type] a SMETS2 device type (ESME, GSME, IHD, CAD, ...). */
    data class SmartDevice(val deviceId: String, val model: String, val type: String, val electricityMeter: Meter? = null)

    /** The electricity meter a device reads: its id, serial number and supply point (MPAN). */
    data class Meter(val id: String, val serialNumber: String, val mpan: String)

    /**
     * A meter installed at a property: [fuel] ELECTRICITY (supply point an MPAN) or GAS (an MPRN); [smartDeviceId] the
     * id of its smart-meter device, null for a meter that is not smart; [activeFrom] an ISO date.
     */
    data class PropertyMeter(val id: String, val fuel: String, val serialNumber: String, val supplyPoint: String, val smartDeviceId: String?, val activeFrom: String)

    /** A charger of an account; [status] its lifecycle state (LIVE, ONBOARDING, ...). */
    data class Charger(val id: String, val accountNumber: String, val propertyId: String?, val make: String, val model: String?, val uuid: String?, val status: String = "LIVE")

    /** One reading a device sent: energy used since the last one (Wh), the demand then (W), its cost in pence. */
    data class Reading(val readAt: String, val consumptionDelta: Double, val demand: Double, val costDeltaWithTax: Double? = null)

    /** Each property's smart-meter devices, by property id. */
    val propertyDevices = ConcurrentHashMap<String, List<SmartDevice>>()

    /** Each property's meters, by property id. */
    val propertyMeters = ConcurrentHashMap<String, List<PropertyMeter>>()

    /** Chargers by id. */
    val chargers = ConcurrentHashMap<String, Charger>()

    /** Each device's readings, by device id. */
    val readings = ConcurrentHashMap<String, List<Reading>>()

    /** Every telemetry request, as "deviceId start end grouping". */
    val telemetryRequests: MutableList<String> = CopyOnWriteArrayList()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .scalar(dateTime)
        .type("Query") {
            it.dataFetcher("property", fetch { env ->
                val id = env.getArgument<String>("id")!!
                if (!propertyDevices.containsKey(id) && !propertyMeters.containsKey(id)) return@fetch null
                val meters = propertyMeters[id].orEmpty()
                mapOf(
                    "id" to id,
                    "smartDeviceNetworks" to listOf(mapOf("id" to "network-$id", "smartDevices" to propertyDevices[id].orEmpty().map(::deviceMap))),
                    "electricityMeterPoints" to meters.filter { m -> m.fuel == "ELECTRICITY" }.map { m ->
                        mapOf("id" to "mp-${m.id}", "mpan" to m.supplyPoint, "meters" to listOf(meterMap(m) + mapOf(
                            "meterPoint" to mapOf("id" to "mp-${m.id}", "mpan" to m.supplyPoint),
                            "smartImportElectricityMeter" to m.smartDeviceId?.let { d -> mapOf("deviceId" to d, "paymentMode" to null, "model" to "", "type" to "ESME") },
                            "smartExportElectricityMeter" to null,
                            "hasAndAllowsHhReadings" to (m.smartDeviceId != null),
                        )))
                    },
                    "gasMeterPoints" to meters.filter { m -> m.fuel == "GAS" }.map { m ->
                        mapOf("id" to "mp-${m.id}", "mprn" to m.supplyPoint, "meters" to listOf(meterMap(m) + mapOf(
                            "meterPoint" to mapOf("id" to "mp-${m.id}", "mprn" to m.supplyPoint),
                            "smartGasMeter" to m.smartDeviceId?.let { d -> mapOf("deviceId" to d, "paymentMode" to null, "model" to "", "type" to "GSME") },
                        )))
                    },
                )
            })
                .dataFetcher("devices", fetch { env ->
                    val account = env.getArgument<String>("accountNumber")!!
                    val property = env.getArgument<String?>("propertyId")
                    chargers.values.filter { c -> c.accountNumber == account && (property == null || c.propertyId == property) }
                        .sortedBy { c -> c.id }
                        .map { c ->
                            mapOf(
                                "typename" to "FentaNiaChargePoint", "id" to c.id, "integrationDeviceId" to c.uuid,
                                "status" to mapOf("current" to c.status), "make" to c.make, "chargePointVariant" to mapOf("model" to c.model),
                            )
                        }
                })
                .dataFetcher("smartMeterTelemetry", fetch { env ->
                    val deviceId = env.getArgument<String>("deviceId")!!
                    val start = Instant.parse(env.getArgument<String>("start")!!)
                    val end = Instant.parse(env.getArgument<String>("end")!!)
                    val grouping = env.getArgument<String>("grouping")!!
                    telemetryRequests += "$deviceId $start $end $grouping"
                    telemetry(deviceId, start, end, bucketSeconds(grouping))
                })
        }
        .type("SmartFlexDevice") { it.typeResolver { env -> env.schema.getObjectType((env.getObject<Map<String, Any?>>())["typename"] as String) } }

    /** The device's readings in [start, end) summed per bucket; a bucket is read at its start, its demand the last one sent. */
    private fun telemetry(deviceId: String, start: Instant, end: Instant, seconds: Long): List<Map<String, Any?>> =
        readings[deviceId].orEmpty()
            .map { r -> Instant.parse(r.readAt) to r }
            .filter { (at, _) -> !at.isBefore(start) && at.isBefore(end) }
            .sortedBy { (at, _) -> at }
            .groupBy { (at, _) -> at.epochSecond - Math.floorMod(at.epochSecond, seconds) }
            .map { (bucket, rs) ->
                val costs = rs.mapNotNull { (_, r) -> r.costDeltaWithTax }
                mapOf(
                    "readAt" to Instant.ofEpochSecond(bucket).toString(),
                    "consumptionDelta" to rs.sumOf { (_, r) -> r.consumptionDelta },
                    "demand" to rs.last().second.demand,
                    "costDeltaWithTax" to if (costs.size == rs.size) costs.sum() else null,
                )
            }

    private fun bucketSeconds(grouping: String): Long = when (grouping) {
        "TEN_SECONDS" -> 10
        "ONE_MINUTE" -> 60
        "FIVE_MINUTES" -> 300
        "HALF_HOURLY" -> 1800
        "HOURLY" -> 3600
        else -> error("unknown grouping $grouping")
    }

    private fun meterMap(m: PropertyMeter): Map<String, Any?> = mapOf(
        "id" to m.id, "serialNumber" to m.serialNumber, "installationDate" to m.activeFrom, "consumptionUnits" to null,
        "activeFrom" to m.activeFrom, "activeTo" to null, "isReadyForTopup" to false,
    )

    private fun deviceMap(d: SmartDevice): Map<String, Any?> = mapOf(
        "deviceId" to d.deviceId, "model" to d.model, "type" to d.type,
        "importElectricityMeter" to d.electricityMeter?.let { m ->
            mapOf("id" to m.id, "serialNumber" to m.serialNumber, "meterPoint" to mapOf("id" to "mp-${m.id}", "mpan" to m.mpan))
        },
        "gasMeter" to null,
    )

    /** ISO-8601 instants, passed through as text. */
    private val dateTime = GraphQLScalarType.newScalar().name("DateTime").coercing(object : Coercing<String, String> {
        override fun serialize(dataFetcherResult: Any, graphQLContext: GraphQLContext, locale: Locale): String = dataFetcherResult.toString()
        override fun parseValue(input: Any, graphQLContext: GraphQLContext, locale: Locale): String = Instant.parse(input.toString()).toString()
        override fun parseLiteral(input: Value<*>, variables: CoercedVariables, graphQLContext: GraphQLContext, locale: Locale): String =
            Instant.parse((input as StringValue).value).toString()
    }).build()

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
