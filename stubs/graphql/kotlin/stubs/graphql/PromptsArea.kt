// The information-prompts area of the stand-in backend: each account's discount-scheme applications, which the
// dashboard's prompts read (J23). Its schema is stubs/graphql/resources/stubs/graphql/prompts.graphqls; the accounts
// themselves are BackendStore's.
package stubs.graphql

import graphql.schema.DataFetcher
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap

class PromptsArea : BackendArea {
    override val schemaResource = "/stubs/graphql/prompts.graphqls"

    /**
     * One discount-scheme application: [taxYear] like "2024/25", [status] the backend's status code (PENDING,
     * APPROVED, REJECTED, WITHDRAWN, ...), [rejectionReason] its reason code when rejected (e.g. NOT_IN_SCOTLAND).
     */
    data class Application(val taxYear: String, val status: String, val rejectionReason: String? = null)

    /** Applications by account number, newest first. */
    val applications = ConcurrentHashMap<String, List<Application>>()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("AccountType") {
            it.dataFetcher("quabeNoDiscount", DataFetcher { env ->
                env.getSource<Map<String, Any?>>()!!["number"] as String? ?: return@DataFetcher null
            })
        }
        .type("QuabeNoDiscount") {
            it.dataFetcher("applications", DataFetcher { env ->
                val number = env.getSource<String>()!!
                val first = env.getArgument<Int>("first") ?: Int.MAX_VALUE
                mapOf("edges" to applications[number].orEmpty().take(first).map { application ->
                    mapOf("node" to mapOf(
                        "taxYear" to application.taxYear,
                        "status" to application.status,
                        "rejectionReason" to application.rejectionReason,
                    ))
                })
            })
        }
}
