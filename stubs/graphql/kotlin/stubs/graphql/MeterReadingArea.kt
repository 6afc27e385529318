// Meter-reading area of the stand-in backend: each GB property's meters and the readings sent for them, its smart
// meter installation (SMETS2) allowance and open installation slots, each account's recorded smart meter interest and
// data-sharing preference (reading frequency), a property's market locations (malos, the German backend's meters, with
// their registers by OBIS code) and the other markets' supply points, held in memory, and the resolvers of stubs/graphql/resources/stubs/graphql/meterreading.graphqls over them. Queries
// read this data, mutations change it; tests fill it before the app asks.
package stubs.graphql

import graphql.language.StringValue
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.GraphQLScalarType
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap

class MeterReadingArea : BackendArea {
    override val schemaResource = "/stubs/graphql/meterreading.graphqls"

    /** One register of a reading: its name, the value read and how many digits the register shows. */
    data class Register(val name: String, val value: String, val digits: Int, val identifier: String? = null)

    /** A register of a meter: its id, identifier, name and the ranges a reading is expected in ([low, high] pairs). */
    data class MeterRegister(val id: String, val identifier: String, val name: String, val expectedRanges: List<List<Int>> = emptyList())

    /** A reading of a meter: its id, when it was read (ISO-8601 instant), who sent it and its registers. */
    data class Reading(val id: String, val readAt: String, val registers: List<Register>, val source: String = "CUSTOMER")

    /**
     * A meter: its Kraken id, serial number and supply point number (MPAN for electricity, MPRN for gas), its
     * electricity meter type or gas mechanism (S1 = a first-generation smart meter), its smart device if it has one,
     * and the date it became active (ISO-8601); [paymentMode] is its smart device's (CREDIT or PREPAY: a prepay meter is
     * ready for top-up).
     */
    data class Meter(
        val id: String,
        val serialNumber: String,
        val supplyPointNumber: String,
        val meterType: String? = null,
        val mechanism: String? = null,
        val smartDeviceId: String? = null,
        val paymentMode: String? = null,
        val activeFrom: String = "2020-01-01",
        val registers: List<MeterRegister> = emptyList(),
    )

    /** A device of a property's smart-device network: its id, type (ESME, GSME, CHF, CAD, ...) and model. */
    data class SmartDevice(val deviceId: String, val type: String, val model: String? = null)

    /**
     * A market location (malo, the German backend's supply point): its id and number, and its meter's id and number;
     * [smart] when the meter sends smart meter data; its meter's registers; the estimated annual consumption (kWh) of
     * its active agreement (null: no agreement).
     */
    data class Malo(
        val id: String,
        val maloNumber: String,
        val meterId: String,
        val meterNumber: String,
        val smart: Boolean = false,
        val registers: List<ObisRegister> = emptyList(),
        val estimatedAnnualConsumption: Int? = null,
    )

    /**
     * A register of a malo's meter (Germany): its OBIS code and the dates it is active between (ISO-8601; null: open);
     * its readings are the meter's [readings] whose register identifier is the code.
     */
    data class ObisRegister(val obisCode: String, val activeFrom: String? = null, val activeTo: String? = null)

    /**
     * A supply point of the markets whose backends name them so (all but Great Britain and Germany): its id, its fuel
     * (ELECTRICITY or GAS), its numbers by the field its market's document reads them from (esiId: the United States,
     * marketIdentifier: New Zealand, spin: Japan, pod and pdr: Italy, cups: Spain, meterPoint: France's meter point id),
     * whether its meter is smart, the date supply began (ISO-8601) and its meter's serial number.
     */
    data class SupplyPoint(
        val id: String,
        val fuel: String = "ELECTRICITY",
        val numbers: Map<String, String> = emptyMap(),
        val smart: Boolean = false,
        val supplyStartDate: String = "2021-03-01",
        val serial: String? = null,
    )

    /**
     * A property: its electricity and gas meters, whether a SMETS2 installation is allowed there and the open
     * installation dates (ISO-8601), its smart-device network's devices, its electricity and gas malos (Germany) and its
     * supply points (the other markets).
     */
    data class Property(
        val electricity: List<Meter> = emptyList(),
        val gas: List<Meter> = emptyList(),
        val isSmets2InstallationAllowed: Boolean? = null,
        val installationDates: List<String> = emptyList(),
        val smartDevices: List<SmartDevice> = emptyList(),
        val electricityMalos: List<Malo> = emptyList(),
        val gasMalos: List<Malo> = emptyList(),
        val supplyPoints: List<SupplyPoint> = emptyList(),
    )

    /** Properties by id. */
    val properties = ConcurrentHashMap<String, Property>()

    /** Readings by meter id, newest first. */
    val readings = ConcurrentHashMap<String, List<Reading>>()

    /** The smart meter interest (PRIORITY, INTERESTED, NOT_AT_THE_MOMENT, NOT_INTERESTED) by account number. */
    val smets2Interest = ConcurrentHashMap<String, String>()

    /** The data-sharing reading frequency (DAILY, MONTHLY, HALF_HOURLY) by account number. */
    val readingFrequency = ConcurrentHashMap<String, String>()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .scalar(dateScalar)
        .type("Query") {
            it.dataFetcher("property", fetch { env ->
                val id = env.getArgument<String>("id")!!
                properties[id]?.let { property ->
                    mapOf(
                        "id" to id,
                        "isSmets2InstallationAllowed" to property.isSmets2InstallationAllowed,
                        "electricityMeterPoints" to electricityMeterPoints(property),
                        "gasMeterPoints" to gasMeterPoints(property),
                        "availableSmets2InstallationTimeslots" to property.installationDates.map { mapOf("appointmentDate" to it) },
                        "smartDeviceNetworks" to property.smartDevices.takeIf { it.isNotEmpty() }?.let { devices ->
                            listOf(mapOf("id" to "network-$id", "smartDevices" to devices.map { mapOf("deviceId" to it.deviceId, "type" to it.type, "model" to it.model) }))
                        },
                        "electricityMalos" to property.electricityMalos.map(::maloMap),
                        "gasMalos" to property.gasMalos.map(::maloMap),
                        "meterPoints" to property.supplyPoints.filter { it.fuel == "ELECTRICITY" }.map(::supplyPointMap),
                        "electricitySupplyPoints" to property.supplyPoints.filter { it.fuel == "ELECTRICITY" }.map(::supplyPointMap),
                        "gasSupplyPoints" to property.supplyPoints.filter { it.fuel == "GAS" }.map(::supplyPointMap),
                        "supplyPoints" to property.supplyPoints.map(::supplyPointMap),
                    )
                }
            })
            it.dataFetcher("gasMeterReadings", fetch { env -> readingsPage(env) })
            it.dataFetcher("electricityMeterReadings", fetch { env -> readingsPage(env) })
            it.dataFetcher("smartMeterDataPreferences", fetch { env ->
                preferences(env.getArgument<String>("accountNumber")!!)
            })
            it.dataFetcher("electricityMeterReadingsByRegister", fetch { env -> readingsByRegister(env) { p -> p.electricityMalos } })
            it.dataFetcher("gasMeterReadingsByRegister", fetch { env -> readingsByRegister(env) { p -> p.gasMalos } })
        }
        .type("PropertyType") { it.dataFetcher("supplyPoints", fetch { env -> firstOf(env, "supplyPoints") }) }
        // An account's properties (AccountArea's) with their meters: the same meter points as Query.property's.
        .type("AccountProperty") {
            it.dataFetcher("electricityMeterPoints", fetch { env -> accountProperty(env)?.let(::electricityMeterPoints) })
                .dataFetcher("gasMeterPoints", fetch { env -> accountProperty(env)?.let(::gasMeterPoints) })
        }
        .type("ReadingElectricityMeterPoint") { it.dataFetcher("meters", fetch(::pointMeters)) }
        .type("ReadingGasMeterPoint") { it.dataFetcher("meters", fetch(::pointMeters)) }
        .type("ObisRegister") { it.dataFetcher("readings", fetch { env -> firstOf(env, "readings") }) }
        .type("SupplyPointMeterPoint") { it.typeResolver { env -> env.schema.getObjectType((env.getObject<Map<String, Any?>>())["__type"] as String) } }
        .type("Mutation") {
            it.dataFetcher("createGasMeterReading", fetch { env ->
                val reading = env.getArgument<Int>("reading")!!
                submit(env, "mprn", { p -> p.gas }, "reading", listOf(reading.toString()))
            })
            it.dataFetcher("createElectricityMeterReading", fetch { env ->
                val inputs: List<Map<String, Any?>> = env.getArgument("readings")!!
                submit(env, "mpan", { p -> p.electricity }, "readings", inputs.map { input -> (input["reading"] as Int?)?.toString() })
            })
            it.dataFetcher("updateSmartMeterDataPreferences", fetch { env ->
                val input: Map<String, Any?> = env.getArgument("input")!!
                val number = input["accountNumber"] as String
                if (store.accounts[number] == null) return@fetch mapOf("preferencesUpdated" to false, "smartMeterDataPreferences" to null)
                readingFrequency[number] = input["readingFrequency"].toString()
                mapOf("preferencesUpdated" to true, "smartMeterDataPreferences" to preferences(number))
            })
            it.dataFetcher("createElectricityMeterReadings", fetch { env -> submitByRegister(env) { p -> p.electricityMalos } })
            it.dataFetcher("createGasMeterReadings", fetch { env -> submitByRegister(env) { p -> p.gasMalos } })
            // Italy's gas reading: one value for the supply point with the PDR, as of today.
            it.dataFetcher("submitGasSelfReading", fetch { env ->
                val input: Map<String, Any?> = env.getArgument("input")!!
                val point = supplyPoint(input["pdr"] as String) ?: return@fetch mapOf("submitted" to false)
                val today = java.time.LocalDate.now()
                val register = Register("", "${input["consumptionValue"]}.00", 5, "1")
                readings.merge(point.id, listOf(Reading("R-${point.id}-$today", "${today}T00:00:00Z", listOf(register)))) { old, new -> new + old }
                mapOf("submitted" to true)
            })
        }
        .type("SerializerError") { it.typeResolver { env -> env.schema.getObjectType((env.getObject<Map<String, Any?>>())["__type"] as String) } }
        .type("ElectricityMeterType") { wireMeter(it) }
        .type("GasMeterType") { wireMeter(it) }
        .type("AccountType") {
            it.dataFetcher("smets2Interest", fetch { env ->
                (env.getSource<Map<String, Any?>>()!!["number"] as String?)?.let(smets2Interest::get)
            })
        }

    /** A meter's registers and its readings (newest first, the first [first] of them). */
    private fun wireMeter(type: graphql.schema.idl.TypeRuntimeWiring.Builder) = type
        .dataFetcher("registers", fetch { env ->
            meter(env.getSource<Map<String, Any?>>()!!["id"] as String)?.registers?.map { r ->
                mapOf("id" to r.id, "identifier" to r.identifier, "name" to r.name, "expectedReadingRanges" to r.expectedRanges)
            }
        })
        .dataFetcher("readings", fetch { env -> readingsPage(env, env.getSource<Map<String, Any?>>()!!["id"] as String) })
        .dataFetcher("consumption", fetch { env -> consumption(env, env.getSource<Map<String, Any?>>()!!["id"] as String) })

    private fun meter(id: String) = properties.values.flatMap { it.electricity + it.gas }.find { it.id == id }

    /** A property's electricity meter points, one a meter; a smart meter's point started smart when the meter became active. */
    private fun electricityMeterPoints(property: Property) = property.electricity.map { meter ->
        val point = mapOf("id" to "MP-${meter.id}", "mpan" to meter.supplyPointNumber, "smartStartDate" to meter.smartDeviceId?.let { meter.activeFrom })
        point + ("meters" to listOf(meterMap(meter, point) + mapOf(
            "meterType" to meter.meterType,
            "fuelType" to "ELECTRICITY",
            "smartImportElectricityMeter" to meter.smartDeviceId?.let { device(it, meter.paymentMode) },
            "smartExportElectricityMeter" to null,
            "hasAndAllowsHhReadings" to (meter.smartDeviceId != null),
        )))
    }

    /** A property's gas meter points, one a meter. */
    private fun gasMeterPoints(property: Property) = property.gas.map { meter ->
        val point = mapOf("id" to "MP-${meter.id}", "mprn" to meter.supplyPointNumber)
        point + ("meters" to listOf(meterMap(meter, point) + mapOf(
            "mechanism" to meter.mechanism,
            "fuelType" to "GAS",
            "smartGasMeter" to meter.smartDeviceId?.let { device(it, meter.paymentMode) },
        )))
    }

    /** The property (of those kept here) of an account's property (AccountArea's, or a map with its id). */
    private fun accountProperty(env: DataFetchingEnvironment): Property? = when (val source = env.getSource<Any>()) {
        is AccountArea.Property -> properties[source.id]
        is Map<*, *> -> properties[source["id"]]
        else -> null
    }

    /** A meter point's meters, or only the one with the id asked for (the Kraken meter id, a number). */
    private fun pointMeters(env: DataFetchingEnvironment): List<*> {
        val meters = env.getSource<Map<String, Any?>>()!!["meters"] as List<*>
        val id = env.getArgument<Int?>("id") ?: return meters
        return meters.filter { (it as Map<*, *>)["id"] == id.toString() }
    }

    /**
     * A meter's consumption by day in the time zone asked for, from its readings: what each register advanced between a
     * reading and the next, counted on the day the earlier one was read, from [startAt] on. As a connection paged
     * backwards: the last [last] days before the cursor (a day's position), oldest first.
     */
    private fun consumption(env: DataFetchingEnvironment, meterId: String): Map<String, Any?> {
        val zone = java.time.ZoneId.of(env.getArgument<String?>("timezone") ?: "UTC")
        val from = env.getArgument<String?>("startAt")?.let { java.time.OffsetDateTime.parse(it).toInstant() } ?: java.time.Instant.EPOCH
        val days = readings[meterId].orEmpty().sortedBy { it.readAt }.zipWithNext()
            .map { (a, b) -> java.time.Instant.parse(a.readAt) to b.registers.sumOf { it.value.toBigDecimal() } - a.registers.sumOf { it.value.toBigDecimal() } }
            .filter { (start, _) -> start >= from }
            .groupBy({ (start, _) -> start.atZone(zone).toLocalDate() }, { (_, used) -> used })
            .map { (day, used) -> day to used.reduce(java.math.BigDecimal::add).toDouble() }
        val end = env.getArgument<String?>("before")?.toInt() ?: days.size
        val start = maxOf(0, end - (env.getArgument<Int?>("last") ?: end))
        val edges = (start until end).map { index ->
            val (day, used) = days[index]
            mapOf("cursor" to index.toString(), "node" to mapOf(
                "startAt" to day.atStartOfDay(zone).toInstant().toString(), "endAt" to day.plusDays(1).atStartOfDay(zone).toInstant().toString(),
                "value" to used,
            ))
        }
        return mapOf("edges" to edges, "pageInfo" to mapOf("startCursor" to edges.firstOrNull()?.get("cursor"), "hasPreviousPage" to (start > 0)))
    }

    /**
     * Records a reading sent for the meter with the given supply point number ([pointArgument]) and serial number, one
     * value per register, as of the reading date; a meter not found or a missing value is answered with errors under
     * [valueField], as the backend's serializer reports them.
     */
    private fun submit(env: DataFetchingEnvironment, pointArgument: String, meters: (Property) -> List<Meter>, valueField: String, values: List<String?>): Map<String, Any?> {
        val point = env.getArgument<String>(pointArgument)!!
        val serial = env.getArgument<String>("serialNumber")!!
        val meter = properties.values.flatMap(meters).find { it.supplyPointNumber == point && it.serialNumber == serial }
            ?: return readingErrors("serial_number", "No meter with serial number $serial on $point.")
        if (values.isEmpty() || values.any { it == null } || values.size != maxOf(1, meter.registers.size)) {
            return readingErrors(valueField, "A reading is needed for each register.")
        }
        val readAt = env.getArgument<Any>("readAt").toString()
        val registers = values.mapIndexed { i, value ->
            val register = meter.registers.getOrNull(i)
            // Kept as the backend keeps a register value: a decimal, with two places.
            Register(register?.name ?: "", "$value.00", 5, register?.identifier)
        }
        readings.merge(meter.id, listOf(Reading("R-${meter.id}-${readAt}", "${readAt}T00:00:00Z", registers))) { old, new -> new + old }
        return mapOf("readingErrors" to emptyList<Any>())
    }

    private fun readingErrors(field: String, message: String) = mapOf(
        "readingErrors" to listOf(mapOf("field" to field, "errors" to listOf(mapOf("__type" to "SerializerErrorType", "message" to message, "code" to "invalid")))),
    )

    /** A page of a meter's readings, newest first: [first] of them after the cursor (a reading's position) [after]. */
    private fun readingsPage(
        env: DataFetchingEnvironment,
        meterId: String = env.getArgument<String>("meterId") ?: supplyPoint(env.getArgument<String>("pdr")!!)?.id.orEmpty(),
    ): Map<String, Any?> {
        val all = readings[meterId].orEmpty()
        val start = env.getArgument<String?>("after")?.toInt()?.plus(1) ?: 0
        val end = minOf(all.size, start + (env.getArgument<Int?>("first") ?: all.size))
        val edges = (start until end).map { index ->
            val reading = all[index]
            mapOf(
                "cursor" to index.toString(),
                "node" to mapOf(
                    "id" to reading.id, "readAt" to reading.readAt, "source" to reading.source, "readingDate" to reading.readAt.take(10),
                    "consumptionValue" to reading.registers.firstOrNull()?.value?.toDouble(),
                    "registers" to reading.registers.map { r -> mapOf("identifier" to r.identifier, "name" to r.name, "value" to r.value, "digits" to r.digits) },
                ),
            )
        }
        return mapOf("edges" to edges, "pageInfo" to mapOf("endCursor" to edges.lastOrNull()?.get("cursor"), "hasNextPage" to (end < all.size)))
    }

    private fun meterMap(meter: Meter, point: Map<String, Any?>) = mapOf(
        "id" to meter.id, "serialNumber" to meter.serialNumber, "installationDate" to null, "consumptionUnits" to null,
        "activeFrom" to meter.activeFrom, "activeTo" to null, "meterPoint" to point, "isReadyForTopup" to (meter.paymentMode == "PREPAY"),
    )

    private fun maloMap(malo: Malo) = mapOf(
        "id" to malo.id, "maloNumber" to malo.maloNumber,
        "agreements" to listOfNotNull(malo.estimatedAnnualConsumption).map { mapOf("estimatedAnnualConsumption" to it, "isActive" to true) },
        "meter" to mapOf("id" to malo.meterId, "number" to malo.meterNumber, "shouldReceiveSmartMeterData" to malo.smart),
    )

    private fun supplyPointMap(point: SupplyPoint) = point.numbers + mapOf(
        "id" to point.id, "isSmartMeter" to point.smart, "supplyStartDate" to point.supplyStartDate,
        "lastSupplyPeriod" to mapOf("supplyStartAt" to "${point.supplyStartDate}T00:00:00Z"),
        "meterPoint" to point.numbers["meterPoint"]?.let { id ->
            mapOf("__type" to if (point.fuel == "GAS") "GasMeterPoint" else "ElectricityMeterPoint", "id" to id, "isSmartMeter" to point.smart, "serial" to point.serial)
        },
    )

    /** The supply point (Italy's gas) with the PDR. */
    private fun supplyPoint(pdr: String) = properties.values.flatMap { it.supplyPoints }.find { it.numbers["pdr"] == pdr }

    /** The first [first] items of the source's list [field] as a connection's edges. */
    private fun firstOf(env: DataFetchingEnvironment, field: String): Map<String, Any?> {
        val all = env.getSource<Map<String, Any?>>()!![field] as List<*>
        return mapOf("edges" to all.take(env.getArgument<Int?>("first") ?: all.size).map { mapOf("node" to it) })
    }

    /**
     * Records a reading of a malo meter (Germany) as of the reading date, one value per register by OBIS code; a meter
     * that no malo has is an error.
     */
    private fun submitByRegister(env: DataFetchingEnvironment, malos: (Property) -> List<Malo>): Map<String, Any?> {
        val input: Map<String, Any?> = env.getArgument("input")!!
        val meterId = input["meterId"] as String
        val malo = malo(meterId, malos) ?: error("No meter $meterId.")
        val date = input["readingDate"].toString()
        @Suppress("UNCHECKED_CAST")
        val values = (input["readings"] as List<Map<String, Any?>>).map { reading ->
            Register("", "%.2f".format(java.util.Locale.ROOT, (reading["value"] as Number).toDouble()), 6, reading["registerObisCode"] as String)
        }
        readings.merge(malo.meterId, listOf(Reading("R-$meterId-$date", "${date}T00:00:00Z", values))) { old, new -> new + old }
        return mapOf("readingDate" to date, "numberOfReadingsCreated" to values.size)
    }

    /** The malo (of the kind [malos] picks) whose meter is [meterId]. */
    private fun malo(meterId: String, malos: (Property) -> List<Malo>) = properties.values.flatMap(malos).find { it.meterId == meterId }

    /** The registers of the malo meter asked for, each with the meter's readings of it (newest first); null: no such meter. */
    private fun readingsByRegister(env: DataFetchingEnvironment, malos: (Property) -> List<Malo>): Map<String, Any?>? {
        val meterId = env.getArgument<String>("meterId")!!
        val malo = malo(meterId, malos) ?: return null
        return mapOf("registers" to malo.registers.map { register ->
            mapOf(
                "obisCode" to register.obisCode, "activeFrom" to register.activeFrom, "activeTo" to register.activeTo,
                "readings" to readings[meterId].orEmpty().mapNotNull { reading ->
                    reading.registers.find { it.identifier == register.obisCode }?.let { mapOf("readAt" to reading.readAt, "value" to it.value) }
                },
            )
        })
    }

    private fun device(deviceId: String, paymentMode: String?) = mapOf("deviceId" to deviceId, "paymentMode" to paymentMode)

    private fun preferences(accountNumber: String) = mapOf("readingFrequency" to readingFrequency[accountNumber])

    /** A date (ISO-8601, e.g. 2026-12-01), kept as its text. */
    private val dateScalar = GraphQLScalarType.newScalar().name("Date").coercing(object : Coercing<Any, Any> {
        @Deprecated("graphql-java's old form") override fun serialize(dataFetcherResult: Any): Any = dataFetcherResult.toString()
        @Deprecated("graphql-java's old form") override fun parseValue(input: Any): Any = input.toString()
        @Deprecated("graphql-java's old form") override fun parseLiteral(input: Any): Any = (input as StringValue).value
    }).build()

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
