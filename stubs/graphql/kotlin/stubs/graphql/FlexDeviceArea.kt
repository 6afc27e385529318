// Flex device area of the stand-in backend: the inverters', batteries' and thermostats' telemetry readings, the
// charging sessions of vehicles and charge points, and the device onboarding wizards, held in memory, with the
// resolvers of stubs/graphql/resources/stubs/graphql/flexdevice.graphqls over them. It extends the flex area (FlexArea:
// the devices query and its device types), so a backend serves both; a property's battery is the flex area's device of
// type BATTERIES there; the onboarding wizard checks the property against the account area's properties. Queries read this data and mutations change it; tests fill it before the app asks.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.language.StringValue
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class FlexDeviceArea(private val accountArea: AccountArea, private val flex: FlexArea = FlexArea()) : BackendArea {
    override val schemaResource = "/stubs/graphql/flexdevice.graphqls"

    /** One inverter reading; powers in kW (battery: negative while charging), [batteryStateOfCharge] in percent. */
    data class InverterTelemetry(
        val online: Boolean,
        val inverterPower: Double?,
        val batteryPower: Double?,
        val batteryStateOfCharge: Double?,
        val solarPower: Double?,
        val gridPower: Double?,
        val siteConsumption: Double?,
        val siteExport: Double?,
    )

    /**
     * What a home battery reports at [at] (an ISO-8601 instant): its power in kW (negative while charging), the energy
     * it holds in kWh and its charge in percent; its import and export limits (kW) and the charge range it is kept in.
     */
    data class BatteryTelemetry(
        val pluggedIn: Boolean,
        val powerInKw: Double?,
        val energyInKwh: Double?,
        val stateOfCharge: Double?,
        val at: String,
        val maxImportInKw: Double? = null,
        val maxExportInKw: Double? = null,
        val minimumStateOfCharge: Int? = null,
        val maximumStateOfCharge: Int? = null,
    )

    /** What a thermostat reports: its mode (HEATING, COOLING, AUTO, OFF) and the room temperature in [scale] (CELSIUS, FAHRENHEIT). */
    data class ThermostatTelemetry(val mode: String, val temperature: Double?, val scale: String = "CELSIUS")

    /**
     * One charging session of a device, start and end as ISO-8601 instants; [type] SMART, BOOST (smart-control
     * sessions) or PUBLIC (charged away from home at [location]).
     */
    data class Session(
        val start: String,
        val end: String,
        val type: String,
        val energyAddedKwh: Double?,
        val stateOfChargeChange: Double? = null,
        val stateOfChargeFinal: Double? = null,
        val cost: Pair<Double, String>? = null,
        val location: String? = null,
        /** Problems of a smart session: error causes (FentaNiaChargingErrorCause values). */
        val errorCauses: List<String> = emptyList(),
    )

    /** An onboarding wizard started for a property of an account, at its current step. */
    data class Wizard(val id: String, val accountNumber: String, val propertyId: String, val currentStepId: String)

    /** Telemetry by device id. */
    val telemetry = ConcurrentHashMap<String, InverterTelemetry>()

    /** Batteries' telemetry by device id. */
    val batteries = ConcurrentHashMap<String, BatteryTelemetry>()

    /** Thermostats' telemetry by device id. */
    val thermostats = ConcurrentHashMap<String, ThermostatTelemetry>()

    /** Charging sessions by device id. */
    val sessions = ConcurrentHashMap<String, List<Session>>()

    /** Onboarding wizards by id. */
    val wizards = ConcurrentHashMap<String, Wizard>()

    /** The device types the onboarding wizard offers at its first step. */
    val onboardingDeviceTypes = listOf("ELECTRIC_VEHICLES", "CHARGE_POINTS", "BATTERIES", "INVERTERS", "THERMOSTATS")

    private val wizardNumbers = AtomicInteger()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .scalar(dateTime)
        .type("Query") {
            // The battery of the account's property: the flex area's device of type BATTERIES there, with its telemetry.
            it.dataFetcher("batteryDevice", fetch { env ->
                val account = env.getArgument<String>("accountNumber")!!
                val propertyId = env.getArgument<Int>("propertyId")!!.toString()
                flex.devices.values.filter { d -> d.accountNumber == account && d.propertyId == propertyId && d.deviceType == "BATTERIES" }
                    .minByOrNull { d -> d.id }?.let(::batteryMap)
            })
        }
        .type("FentaNiaInverter") {
            it.dataFetcher("telemetry", fetch { env -> telemetry[sourceId(env)]?.let(::telemetryMap) })
        }
        .type("FentaNiaThermostat") {
            // A thermostat's status is a FentaNiaThermostatStatus (FlexArea's resolver reads its typename), with its reading.
            it.dataFetcher("status", fetch { env ->
                val device = env.getSource<Map<String, Any?>>()!!
                @Suppress("UNCHECKED_CAST")
                val status = device["status"] as Map<String, Any?>
                val reported = thermostats[device["id"] as String]
                status + mapOf(
                    "typename" to "FentaNiaThermostatStatus",
                    "mode" to reported?.mode,
                    "currentTemperature" to reported?.let { t -> mapOf("value" to t.temperature, "scale" to t.scale) },
                )
            })
        }
        .type("FentaNiaVehicle") { it.dataFetcher("chargingSessions", fetch(::chargingSessions)) }
        .type("FentaNiaChargePoint") { it.dataFetcher("chargingSessions", fetch(::chargingSessions)) }
        .type("DeviceChargingSession") { it.typeResolver(::byTypename) }
        .type("FentaNiaChargingProblem") { it.typeResolver(::byTypename) }
        .type("FentaNiaOnboardingStepInterface") { it.typeResolver(::byTypename) }
        .type("SelectDeviceTypeOption") { it.typeResolver(::byTypename) }
        .type("SelectVehicleMakeOption") { it.typeResolver(::byTypename) }
        .type("SelectVehicleVariantOption") { it.typeResolver(::byTypename) }
        .type("SelectChargePointMakeOption") { it.typeResolver(::byTypename) }
        .type("SelectChargePointVariantOption") { it.typeResolver(::byTypename) }
        .type("Mutation") {
            it.dataFetcher("startFentaNiaOnboarding", fetch { env ->
                val input: Map<String, Any?> = env.getArgument("input")!!
                val account = input["accountNumber"] as String
                val propertyId = (input["propertyId"] as Number).toString()
                if (accountArea.properties[account].orEmpty().none { p -> p.id == propertyId }) {
                    fail("Property $propertyId is not a property of account $account.")
                }
                // One device setup at a time per property: another one open is a conflict (the backend's KT-CT-4321).
                if (wizards.values.any { w -> w.accountNumber == account && w.propertyId == propertyId }) {
                    throw GraphqlErrorException.newErrorException().message("Conflict.").extensions(
                        mapOf("errorCode" to "KT-CT-4321", "validationErrors" to listOf(mapOf("message" to "A device setup is already in progress for this property."))),
                    ).build()
                }
                val wizard = Wizard("W-${wizardNumbers.incrementAndGet()}", account, propertyId, "select-device-type")
                wizards[wizard.id] = wizard
                mapOf("wizard" to wizardMap(wizard))
            })
        }

    /**
     * The sessions of the device whose type is in sessionTypes (all when null), started after `after` and before
     * `before`, the newest `last` of them, oldest first; the cursor of an edge is its session's start.
     */
    private fun chargingSessions(env: DataFetchingEnvironment): Map<String, Any?> {
        val types = env.getArgument<List<String>?>("sessionTypes")
        val after = Instant.parse(env.getArgument<String>("after")!!)
        val before = env.getArgument<String?>("before")?.let(Instant::parse)
        val last = env.getArgument<Int?>("last")
        val matching = sessions[sourceId(env)].orEmpty()
            .filter { s -> (types == null || s.type in types) && Instant.parse(s.start) > after && (before == null || Instant.parse(s.start) < before) }
            .sortedBy { s -> Instant.parse(s.start) }
        val page = if (last == null) matching else matching.takeLast(last)
        return mapOf(
            "edges" to page.map { s -> mapOf("cursor" to s.start, "node" to sessionMap(s)) },
            "pageInfo" to mapOf(
                "hasNextPage" to false,
                "hasPreviousPage" to (page.size < matching.size),
                "startCursor" to page.firstOrNull()?.start,
                "endCursor" to page.lastOrNull()?.start,
            ),
        )
    }

    private fun sessionMap(s: Session): Map<String, Any?> = mapOf(
        "typename" to if (s.type == "PUBLIC") "PublicChargingSession" else "FentaNiaChargingSession",
        "start" to s.start, "end" to s.end,
        "stateOfChargeChange" to s.stateOfChargeChange, "stateOfChargeFinal" to s.stateOfChargeFinal,
        "energyAdded" to s.energyAddedKwh?.let { kwh -> mapOf("value" to kwh, "unit" to "KILOWATT_HOUR") },
        "cost" to s.cost?.let { (amount, currency) -> mapOf("amount" to amount, "currency" to currency) },
        "type" to s.type,
        "problems" to s.errorCauses.map { cause -> mapOf("typename" to "FentaNiaChargingError", "cause" to cause) },
        "location" to s.location,
        "operatorImageUrl" to null,
    )

    private fun telemetryMap(t: InverterTelemetry): Map<String, Any?> = mapOf(
        "inverter" to mapOf("connectionStatus" to if (t.online) "ONLINE" else "OFFLINE", "powerInKw" to t.inverterPower),
        "battery" to t.batteryPower?.let { p -> mapOf("connectionStatus" to if (t.online) "ONLINE" else "OFFLINE", "powerInKw" to p, "stateOfCharge" to t.batteryStateOfCharge) },
        "solar" to t.solarPower?.let { p -> mapOf("powerInKw" to p) },
        "grid" to t.gridPower?.let { p -> mapOf("powerInKw" to p) },
        "site" to mapOf("consumptionInKw" to t.siteConsumption, "exportInKw" to t.siteExport),
    )

    /** A battery as batteryDevice answers it; the seed keeps no battery variant, so params are null. */
    private fun batteryMap(d: FlexArea.Device): Map<String, Any?> {
        val t = batteries[d.id]
        val reading = { value: Double? -> value?.let { v -> mapOf("value" to v, "timestamp" to t!!.at) } }
        return mapOf(
            "krakenflexDeviceId" to d.id, "deviceType" to d.deviceType, "provider" to d.provider, "params" to null,
            "deviceStatus" to t?.let {
                mapOf(
                    "suspended" to (d.state == "SMART_CONTROL_OFF"), "maxImportInKw" to t.maxImportInKw, "maxExportInKw" to t.maxExportInKw,
                    "pluggedIn" to t.pluggedIn,
                    "readings" to mapOf(
                        "activePowerInKw" to reading(t.powerInKw), "energyInKwh" to reading(t.energyInKwh), "socPercentage" to reading(t.stateOfCharge),
                    ),
                )
            },
            "chargingPreferences" to t?.let { mapOf("minimumSocPercentage" to t.minimumStateOfCharge, "maximumSocPercentage" to t.maximumStateOfCharge) },
        )
    }

    /** A new wizard's first step: choose the type of device to connect. */
    private fun wizardMap(w: Wizard): Map<String, Any?> = mapOf(
        "id" to w.id,
        "currentStep" to mapOf(
            "typename" to "SelectDeviceType", "id" to w.currentStepId, "selectedOptionId" to null,
            "options" to onboardingDeviceTypes.map { type -> mapOf("typename" to "SelectDeviceTypeListItem", "id" to type) },
        ),
        "completedSteps" to emptyList<Any>(),
    )

    private fun sourceId(env: DataFetchingEnvironment): String = env.getSource<Map<String, Any?>>()!!["id"] as String

    private fun byTypename(env: graphql.TypeResolutionEnvironment) =
        env.schema.getObjectType((env.getObject<Map<String, Any?>>())["typename"] as String)

    private fun fail(message: String): Nothing = throw GraphqlErrorException.newErrorException().message(message).build()

    /** ISO-8601 instants, kept as strings. */
    private val dateTime = GraphQLScalarType.newScalar().name("DateTime").coercing(object : Coercing<Any, Any> {
        @Deprecated("graphql-java's old form") override fun serialize(dataFetcherResult: Any): Any = dataFetcherResult.toString()
        @Deprecated("graphql-java's old form") override fun parseValue(input: Any): Any = Instant.parse(input.toString()).toString()
        @Deprecated("graphql-java's old form") override fun parseLiteral(input: Any): Any = Instant.parse((input as StringValue).value).toString()
    }).build()

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
