// Devices-tab area of the stand-in backend: which kinds of smart device each account may enrol and the accounts'
// unfinished device setups (onboarding wizards), held in memory, and the resolvers of stubs/graphql/resources/stubs/graphql/devicestab.graphqls over them. Tests fill it before
// the app asks.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap

class DevicesTabArea : BackendArea {
    override val schemaResource = "/stubs/graphql/devicestab.graphqls"

    /** Device kinds (ELECTRIC_VEHICLES, HEAT_PUMPS, ...) each account may enrol, by account number. */
    val eligibleDeviceTypes = ConcurrentHashMap<String, List<String>>()

    /** Unfinished device setups: the account number of each wizard, by wizard id. Cancelling one removes it. */
    val unfinishedSetups = ConcurrentHashMap<String, String>()

    /** Ids of the wizards cancelled, in order. */
    val cancelledSetups: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Query") {
            it.dataFetcher("eligibleDeviceTypes", DataFetcher { env ->
                eligibleDeviceTypes[env.getArgument<String>("accountNumber")!!] ?: emptyList<String>()
            })
        }
        .type("Mutation") {
            it.dataFetcher("cancelFentaNiaOnboarding", DataFetcher { env ->
                val wizardId = env.getArgument<Map<String, Any?>>("input")!!["wizardId"] as String
                unfinishedSetups.remove(wizardId)
                    ?: throw GraphqlErrorException.newErrorException().message("No unfinished setup $wizardId.").build()
                cancelledSetups += wizardId
                mapOf("wizard" to mapOf("id" to wizardId))
            })
        }
}
