// The usage-link area of the stand-in backend: the address of each account's usage dashboard on the web, which the
// usage card's link reads (J34). Its schema is stubs/graphql/resources/stubs/graphql/usagelink.graphqls; the accounts
// themselves are BackendStore's.
package stubs.graphql

import graphql.schema.DataFetcher
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap

class UsageLinkArea : BackendArea {
    override val schemaResource = "/stubs/graphql/usagelink.graphqls"

    /** Usage dashboard addresses by account number; an account without one has none. */
    val usageDashboards = ConcurrentHashMap<String, String>()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("AccountType") {
            it.dataFetcher("urls", DataFetcher { env ->
                val number = env.getSource<Map<String, Any?>>()!!["number"] as String? ?: return@DataFetcher null
                mapOf("usageDashboard" to usageDashboards[number])
            })
        }
}
