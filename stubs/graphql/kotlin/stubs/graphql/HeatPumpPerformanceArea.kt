// Heat-pump performance area of the stand-in backend: per heat pump, the meter readings of the electricity it took in
// and the heat it gave out (kWh), held in memory, and the resolvers of
// stubs/graphql/resources/stubs/graphql/heatpumpperformance.graphqls over them. The lifetime figures are the totals
// of the readings, their seasonal coefficient of performance the heat out over the energy in.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class HeatPumpPerformanceArea : BackendArea {
    override val schemaResource = "/stubs/graphql/heatpumpperformance.graphqls"

    /** One reading: when it was taken (ISO-8601), the electricity used and the heat delivered since the last one, in kWh. */
    data class Reading(val readAt: String, val energyInKwh: Double, val heatOutKwh: Double)

    /** Readings by heat-pump controller euid, oldest first. */
    val readings = ConcurrentHashMap<String, MutableList<Reading>>()

    fun addReading(euid: String, reading: Reading) {
        readings.getOrPut(euid) { CopyOnWriteArrayList() } += reading
    }

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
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
        }
}
