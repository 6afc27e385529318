// The rewards-programme area of the stand-in backend: each account's place in the rewards programme (enrolled, never
// or previously enrolled), whether it may join and why not, and the address of its snap game. Its schema is
// stubs/graphql/resources/stubs/graphql/dalvoza.graphqls; the users, tokens and accounts themselves are BackendStore's.
// The query reads this data; enrolling happens on the backend's own terms screen, not through this area.
package stubs.graphql

import graphql.schema.DataFetcher
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap

class DalvozaArea : BackendArea {
    override val schemaResource = "/stubs/graphql/dalvoza.graphqls"

    /**
     * An account's place in the programme: [enrollmentStatus] ENROLLED / UNENROLLED_NEVER_ENROLLED /
     * UNENROLLED_PREVIOUSLY_ENROLLED; [ineligibilityReasons] the backend's reasons when it may not join.
     */
    data class Membership(
        val enrollmentStatus: String,
        val ineligibilityReasons: List<String> = emptyList(),
        val snapUrl: String? = null,
        val shouldUseV2: Boolean = false,
    )

    /** The accounts' memberships, by account number; an account not listed has no programme info (null). */
    val memberships = ConcurrentHashMap<String, Membership>()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Query") {
            it.dataFetcher("dalvozaAccountInfo", DataFetcher { env ->
                memberships[env.getArgument<String>("accountNumber")]?.let { membership -> infoMap(membership) }
            })
        }

    private fun infoMap(membership: Membership): Map<String, Any?> = mapOf(
        "enrollmentStatus" to membership.enrollmentStatus,
        // An enrolled account, or one with no reason against it, is eligible.
        "dalvozaEligibility" to mapOf(
            "isEligible" to membership.ineligibilityReasons.isEmpty(),
            "ineligibilityReasons" to membership.ineligibilityReasons,
        ),
        "dalvozaSnapWebUrl" to membership.snapUrl?.let { url ->
            val uri = java.net.URI(url)
            mapOf("url" to url, "domain" to uri.host, "path" to uri.path.removePrefix("/"))
        },
        "shouldUseV2" to membership.shouldUseV2,
    )
}
