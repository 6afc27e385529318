// Devices area of the stand-in backend: the customer's smart devices (chargers, heat pumps, ...) held in memory,
// and the resolvers of stubs/graphql/resources/stubs/graphql/devices.graphqls over them. Queries read this data and
// mutations change it; tests fill it before the app asks.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap

class DevicesArea : BackendArea {
    override val schemaResource = "/stubs/graphql/devices.graphqls"

    /** The credentials printed on an own-brand charger. */
    data class ChargerCredentials(val accessPointPassword: String, val bluetoothLowEnergyPin: String, val serialNumber: String)

    /** Own-brand chargers' credentials by device UUID. */
    val chargerCredentials = ConcurrentHashMap<String, ChargerCredentials>()

    /** Own heat pumps' zone display names by heat pump euid, then zone code (ZONE_1, WATER, ...). */
    val heatpumpZoneNames = ConcurrentHashMap<String, MutableMap<String, String>>()

    /** Every change request the heat pumps were sent, by transaction id. */
    val heatpumpTransactions = ConcurrentHashMap<String, String>()

    /**
     * A server-driven screen: its id and its items as the app's dashboard JSON (sections of cards), up to
     * [version] of that format.
     */
    data class Dashboard(val id: String, val serialisedDashboardItems: String, val version: Int = 1)

    /** Server-driven screens by screen id and account number. */
    val dashboards = ConcurrentHashMap<Pair<String, String>, Dashboard>()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Query") {
            it.dataFetcher("selveNexDeviceCredentials", fetch { env -> chargerCredentials[env.getArgument<String>("deviceUUID")] })
                .dataFetcher("dashboardScreen", fetch { env ->
                    dashboards[env.getArgument<String>("dashboardId")!! to env.getArgument<String>("accountNumber")!!]
                        ?.takeIf { it.version <= env.getArgument<Int>("maxVersionSupported")!! }
                        ?.let { mapOf("id" to it.id, "typename" to "Dashboard", "serialisedDashboardItems" to it.serialisedDashboardItems) }
                })
        }
        .type("IdentifiableInterface") { it.typeResolver { env -> env.schema.getObjectType((env.getObject<Map<String, Any?>>())["typename"] as String) } }
        .type("Mutation") {
            it.dataFetcher("octoHeatPumpBulkUpdateZoneDisplayNames", fetch { env ->
                val euid = env.getArgument<String>("euid")!!
                val zones = heatpumpZoneNames[euid] ?: throw GraphqlErrorException.newErrorException().message("No heat pump $euid.").build()
                val updates: List<Map<String, Any?>?> = env.getArgument("updates")!!
                mapOf("transactionIds" to updates.filterNotNull().map { update ->
                    zones[update["zoneCode"] as String] = update["newDisplayName"] as String
                    mapOf("transactionId" to transaction(euid, "zone ${update["zoneCode"]} named ${update["newDisplayName"]}"))
                })
            })
        }

    private fun transaction(euid: String, change: String): String =
        "tx-${heatpumpTransactions.size + 1}".also { heatpumpTransactions[it] = "$euid: $change" }

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
