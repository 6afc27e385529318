// Meter area of the stand-in backend: each property's supply points (meters), held in memory, and the resolvers of
// stubs/graphql/resources/stubs/graphql/meter.graphqls over them. Queries read this data; tests fill it before the
// app asks.
package stubs.graphql

import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap

class MeterArea : BackendArea {
    override val schemaResource = "/stubs/graphql/meter.graphqls"

    /** One supply point of a property: its Kraken id, its market id (POD for electricity, PDR for gas) and whether it is smart. */
    data class SupplyPoint(val id: String, val marketId: String, val isSmartMeter: Boolean = false)

    /** A property's electricity and gas supply points. */
    data class PropertyMeters(val electricity: List<SupplyPoint> = emptyList(), val gas: List<SupplyPoint> = emptyList())

    /** Supply points by property id. */
    val propertyMeters = ConcurrentHashMap<String, PropertyMeters>()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Query") {
            it.dataFetcher("property", fetch { env ->
                val id = env.getArgument<String>("id")!!
                propertyMeters[id]?.let { meters ->
                    mapOf(
                        "id" to id,
                        "electricitySupplyPoints" to meters.electricity.map { point ->
                            mapOf("id" to point.id, "pod" to point.marketId, "isSmartMeter" to point.isSmartMeter)
                        },
                        "gasSupplyPoints" to meters.gas.map { point ->
                            mapOf("id" to point.id, "pdr" to point.marketId, "isSmartMeter" to point.isSmartMeter)
                        },
                    )
                }
            })
        }

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
