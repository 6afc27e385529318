// Devices-tab area of the stand-in backend: which kinds of smart device each account may enrol, held in memory,
// and the resolvers of stubs/graphql/resources/stubs/graphql/devicestab.graphqls over them. Tests fill it before
// the app asks.
package stubs.graphql

import graphql.schema.DataFetcher
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap

class DevicesTabArea : BackendArea {
    override val schemaResource = "/stubs/graphql/devicestab.graphqls"

    /** Device kinds (ELECTRIC_VEHICLES, HEAT_PUMPS, ...) each account may enrol, by account number. */
    val eligibleDeviceTypes = ConcurrentHashMap<String, List<String>>()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Query") {
            it.dataFetcher("eligibleDeviceTypes", DataFetcher { env ->
                eligibleDeviceTypes[env.getArgument<String>("accountNumber")!!] ?: emptyList<String>()
            })
        }
}
