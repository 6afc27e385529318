// Heat-pump performance area of the stand-in backend: per heat pump, the meter readings of the electricity it took in
// and the heat it gave out (kWh), held in memory, and the resolvers of
// stubs/graphql/resources/stubs/graphql/heatpumpperformance.graphqls over them. The lifetime figures are the totals
// of the readings, their seasonal coefficient of performance the heat out over the energy in; a time range's figures
// and a time series' buckets are the totals of the readings taken in them, a bucket's outdoor temperature the one
// last measured by its end.
package stubs.graphql

import graphql.GraphQLContext
import graphql.GraphqlErrorException
import graphql.execution.CoercedVariables
import graphql.language.StringValue
import graphql.language.Value
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class HeatPumpPerformanceArea : BackendArea {
    override val schemaResource = "/stubs/graphql/heatpumpperformance.graphqls"

    /**
     * One reading: when it was taken (ISO-8601), the electricity used and the heat delivered since the last one, in kWh,
     * and the outdoor temperature then (°C), if the heat pump measured it.
     */
    data class Reading(val readAt: String, val energyInKwh: Double, val heatOutKwh: Double, val outdoorTemperatureInCelsius: Double? = null)

    /** Readings by heat-pump controller euid, oldest first. */
    val readings = ConcurrentHashMap<String, MutableList<Reading>>()

    fun addReading(euid: String, reading: Reading) {
        readings.getOrPut(euid) { CopyOnWriteArrayList() } += reading
    }

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .scalar(dateTime)
        .type("Query") {
            it.dataFetcher("octoHeatPumpLifetimePerformance", DataFetcher { env ->
                val euid = env.getArgument<String>("euid")!!
                val taken = readings[euid]
                    ?: throw GraphqlErrorException.newErrorException().message("No heat pump $euid.").build()
                if (taken.isEmpty()) return@DataFetcher null
                val energyIn = taken.sumOf { r -> r.energyInKwh }
                val heatOut = taken.sumOf { r -> r.heatOutKwh }
                mapOf(
                    "readAt" to taken.last().readAt,
                    "seasonalCoefficientOfPerformance" to if (energyIn > 0.0) heatOut / energyIn else null,
                    "energyInput" to mapOf("value" to energyIn, "unit" to "KILOWATT_HOUR"),
                    "heatOutput" to mapOf("value" to heatOut, "unit" to "KILOWATT_HOUR"),
                )
            })
                .dataFetcher("octoHeatPumpTimeRangedPerformance", DataFetcher { env ->
                    val taken = takenIn(env, instant(env, "startAt"), instant(env, "endAt"))
                    val energyIn = taken.sumOf { r -> r.energyInKwh }
                    val heatOut = taken.sumOf { r -> r.heatOutKwh }
                    mapOf(
                        "coefficientOfPerformance" to if (energyIn > 0.0) heatOut / energyIn else null,
                        "energyInput" to kwh(energyIn),
                        "energyOutput" to kwh(heatOut),
                    )
                })
                .dataFetcher("octoHeatPumpTimeSeriesPerformance", DataFetcher { env ->
                    // Every bucket of the range, as the app lays its chart out (a day by hours, a week or month by
                    // days, a year by months, UTC), with its totals: the chart takes its unit from the energy in.
                    val step = when (env.getArgument<String>("performanceGrouping")) {
                        "LIVE" -> ChronoUnit.MINUTES
                        "DAY" -> ChronoUnit.HOURS
                        "WEEK", "MONTH" -> ChronoUnit.DAYS
                        else -> ChronoUnit.MONTHS
                    }
                    val end = instant(env, "endAt")
                    generateSequence(instant(env, "startAt")) { it.atOffset(ZoneOffset.UTC).plus(1, step).toInstant() }
                        .takeWhile { it < end }
                        .map { start ->
                            val bucketEnd = minOf(start.atOffset(ZoneOffset.UTC).plus(1, step).toInstant(), end)
                            val taken = takenIn(env, start, bucketEnd)
                            // The outdoor temperature last measured by the bucket's end.
                            val outdoor = takenIn(env, Instant.MIN, bucketEnd).lastOrNull { r -> r.outdoorTemperatureInCelsius != null }
                            mapOf(
                                "startAt" to start.toString(),
                                "endAt" to bucketEnd.toString(),
                                "energyInput" to kwh(taken.sumOf { r -> r.energyInKwh }),
                                "energyOutput" to kwh(taken.sumOf { r -> r.heatOutKwh }),
                                "outdoorTemperature" to outdoor?.let { r -> mapOf("value" to r.outdoorTemperatureInCelsius, "unit" to "DEGREES_CELSIUS") },
                            )
                        }
                        .toList()
                })
        }

    /** The readings of the heat pump the request names that were taken from [start] (inclusive) to [end] (exclusive). */
    private fun takenIn(env: DataFetchingEnvironment, start: Instant, end: Instant): List<Reading> {
        val euid = env.getArgument<String>("euid")!!
        val taken = readings[euid] ?: throw GraphqlErrorException.newErrorException().message("No heat pump $euid.").build()
        return taken.filter { r -> Instant.parse(r.readAt).let { at -> at >= start && at < end } }
    }

    private fun instant(env: DataFetchingEnvironment, name: String): Instant = Instant.parse(env.getArgument<String>(name)!!)

    private fun kwh(value: Double) = mapOf("value" to value, "unit" to "KILOWATT_HOUR")

    /** ISO-8601 instants, passed through as text. */
    private val dateTime = GraphQLScalarType.newScalar().name("DateTime").coercing(object : Coercing<String, String> {
        override fun serialize(dataFetcherResult: Any, graphQLContext: GraphQLContext, locale: Locale): String = dataFetcherResult.toString()
        override fun parseValue(input: Any, graphQLContext: GraphQLContext, locale: Locale): String = Instant.parse(input.toString()).toString()
        override fun parseLiteral(input: Value<*>, variables: CoercedVariables, graphQLContext: GraphQLContext, locale: Locale): String =
            Instant.parse((input as StringValue).value).toString()
    }).build()
}
