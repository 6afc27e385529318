// The usage-measurements area of the stand-in backend: each property's interval readings (one supply point, one
// utility and direction, the consumption and its priced statistics), held in memory; the resolvers of
// stubs/graphql/resources/stubs/graphql/zallaria.graphqls answer a property's measurements inside the asked window
// for the supply points and directions the utility filters name. Tests fill the readings before the app asks.
package stubs.graphql

import graphql.GraphQLContext
import graphql.execution.CoercedVariables
import graphql.language.StringValue
import graphql.language.Value
import graphql.schema.Coercing
import graphql.schema.DataFetcher
import graphql.schema.GraphQLScalarType
import graphql.schema.TypeResolver
import graphql.schema.idl.RuntimeWiring
import java.time.Instant
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ZallaRiaArea : BackendArea {
    override val schemaResource = "/stubs/graphql/zallaria.graphqls"

    /** A priced part of a reading: [type] a ReadingStatisticType, [label] the rate's name, amounts in [currency]. */
    data class Statistic(
        val type: String,
        val label: String?,
        val value: Double?,
        val inclTax: Double?,
        val exclTax: Double?,
        val currency: String = "GBP",
    )

    /**
     * One interval reading of a supply point: [utility] ELECTRICITY, GAS or WATER; [direction] CONSUMPTION or
     * GENERATION (electricity only); [startAt]/[endAt] ISO instants.
     */
    data class Reading(
        val supplyPointId: String,
        val utility: String,
        val direction: String?,
        val startAt: String,
        val endAt: String,
        val value: Double,
        val unit: String,
        val statistics: List<Statistic> = emptyList(),
    )

    /** Each property's readings, by property id. */
    val readings = ConcurrentHashMap<String, List<Reading>>()

    /** Every measurements request, as "propertyId startAt endAt filter;filter" (filter: utility supplyPoint direction frequency). */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .scalar(dateTime)
        .type("Query") {
            it.dataFetcher("property", DataFetcher { env ->
                val id = env.getArgument<String>("id")!!
                if (readings.containsKey(id)) mapOf("id" to id) else null
            })
        }
        .type("MeasuredProperty") {
            it.dataFetcher("measurements", DataFetcher { env ->
                val propertyId = env.getSource<Map<String, Any?>>()!!["id"] as String
                val start = Instant.parse(env.getArgument<String>("startAt")!!)
                val end = Instant.parse(env.getArgument<String>("endAt")!!)
                val filters = env.getArgument<List<Map<String, Any?>>>("utilityFilters")!!.map(::filterOf)
                requests += "$propertyId $start $end " + filters.joinToString(";") { f -> "${f.utility} ${f.supplyPointId} ${f.direction} ${f.frequency}" }
                val edges = readings[propertyId].orEmpty()
                    .filter { r -> Instant.parse(r.startAt) >= start && Instant.parse(r.endAt) <= end }
                    .filter { r -> filters.any { f -> f.matches(r) } }
                    .map { r -> mapOf("node" to r) }
                mapOf("edges" to edges)
            })
        }
        .type("MeasurementInterface") { it.typeResolver(TypeResolver { env -> env.schema.getObjectType("IntervalMeasurementType") }) }
        .type("IntervalMeasurementType") {
            it.dataFetcher("metaData", DataFetcher { env -> env.getSource<Reading>() })
        }
        .type("MeasurementMetaData") {
            it.dataFetcher("utilityFilters", DataFetcher { env -> env.getSource<Reading>() })
                .dataFetcher("statistics", DataFetcher { env -> env.getSource<Reading>()!!.statistics })
        }
        .type("UtilityFiltersOutput") {
            it.typeResolver(TypeResolver { env ->
                val reading = env.getObject<Reading>()
                env.schema.getObjectType(
                    when (reading.utility) {
                        "ELECTRICITY" -> "ElectricityFiltersOutput"
                        "GAS" -> "GasFiltersOutput"
                        else -> "WaterFiltersOutput"
                    }
                )
            })
        }
        .type("ElectricityFiltersOutput") {
            it.dataFetcher("readingDirection", DataFetcher { env -> env.getSource<Reading>()!!.direction })
                .dataFetcher("marketSupplyPointId", DataFetcher { env -> env.getSource<Reading>()!!.supplyPointId })
        }
        .type("GasFiltersOutput") { it.dataFetcher("marketSupplyPointId", DataFetcher { env -> env.getSource<Reading>()!!.supplyPointId }) }
        .type("WaterFiltersOutput") { it.dataFetcher("marketSupplyPointId", DataFetcher { env -> env.getSource<Reading>()!!.supplyPointId }) }
        .type("StatisticOutput") {
            it.dataFetcher("costInclTax", DataFetcher { env ->
                val s = env.getSource<Statistic>()!!
                s.inclTax?.let { amount -> mapOf("costCurrency" to s.currency, "estimatedAmount" to amount) }
            }).dataFetcher("costExclTax", DataFetcher { env ->
                val s = env.getSource<Statistic>()!!
                s.exclTax?.let { amount -> mapOf("costCurrency" to s.currency, "estimatedAmount" to amount) }
            })
        }

    /** One utility filter of the request: the utility it names, its supply point, direction and reading frequency. */
    private data class Filter(val utility: String, val supplyPointId: String?, val direction: String?, val frequency: String?) {
        fun matches(r: Reading) = r.utility == utility &&
            (supplyPointId == null || supplyPointId == r.supplyPointId) &&
            (direction == null || direction == r.direction)
    }

    private fun filterOf(input: Map<String, Any?>): Filter {
        @Suppress("UNCHECKED_CAST")
        fun part(name: String) = input[name] as Map<String, Any?>?
        val (utility, fields) = part("electricityFilters")?.let { "ELECTRICITY" to it }
            ?: part("gasFilters")?.let { "GAS" to it }
            ?: ("WATER" to part("waterFilters")!!)
        return Filter(utility, fields["marketSupplyPointId"] as String?, fields["readingDirection"]?.toString(), fields["readingFrequencyType"]?.toString())
    }

    private val dateTime = GraphQLScalarType.newScalar().name("DateTime").coercing(object : Coercing<String, String> {
        override fun serialize(dataFetcherResult: Any, graphQLContext: GraphQLContext, locale: Locale): String = dataFetcherResult.toString()
        override fun parseValue(input: Any, graphQLContext: GraphQLContext, locale: Locale): String = Instant.parse(input.toString()).toString()
        override fun parseLiteral(input: Value<*>, variables: CoercedVariables, graphQLContext: GraphQLContext, locale: Locale): String =
            Instant.parse((input as StringValue).value).toString()
    }).build()
}
