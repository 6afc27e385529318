// The account area of the stand-in backend: the viewer's accounts and their campaigns, the fan-club (local
// generation discount) status by account and property, and the viewer's loyalty-point ledger. Its schema is
// stubs/graphql/resources/stubs/graphql/account.graphqls; the users and accounts themselves are BackendStore's.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap

class AccountArea : BackendArea {
    override val schemaResource = "/stubs/graphql/account.graphqls"

    data class Campaign(val name: String, val slug: String, val expiryDate: String? = null)

    /** A fan-club status: where the discount comes from and the current discount as a fraction (0.2 = 20%). */
    data class FanClubStatus(val discountSource: String, val discount: Double)

    /** One entry of a loyalty-point ledger; points and balance as the backend writes them (decimal strings). */
    data class LoyaltyPointEntry(
        val ledgerType: String,
        val balanceCarriedForward: String,
        val value: String,
        val reasonCode: String?,
        val postedAt: String,
    )

    data class Property(
        val id: String,
        val address: String,
        val splitAddress: List<String>,
        val postcode: String,
        val occupancyPeriods: List<OccupancyPeriod> = emptyList(),
    )

    /** A stay at a property; times as ISO-8601 instants, effectiveTo null while it lasts. */
    data class OccupancyPeriod(val effectiveFrom: String?, val effectiveTo: String?)

    /** An agreement billed to a ledger: the property it supplies and whether it is in force. */
    data class LedgerAgreement(val propertyId: String, val isActive: Boolean)

    /** A ledger of an account; [ledgerType] is the backend's code (ledger.model.LedgerType.key), [balance] in minor units. */
    data class Ledger(
        val number: String,
        val name: String?,
        val ledgerType: String,
        val balance: Int,
        val acceptsPayments: Boolean = true,
        val supportsInvoices: Boolean = false,
        val supportsStatements: Boolean = true,
        val agreements: List<LedgerAgreement> = emptyList(),
    )

    /** The numbers of each user's accounts, by user id (BackendStore.users). */
    val userAccounts = ConcurrentHashMap<String, List<String>>()

    /** The campaigns each account takes part in, by account number. */
    val campaigns = ConcurrentHashMap<String, List<Campaign>>()

    /** Fan-club statuses by account number and property id (null: the account's status without a property). */
    val fanClubStatuses = ConcurrentHashMap<Pair<String, Int?>, List<FanClubStatus>>()

    /** The properties of each account, by account number. */
    val properties = ConcurrentHashMap<String, List<Property>>()

    /** The ledgers of each account, by account number. */
    val ledgers = ConcurrentHashMap<String, List<Ledger>>()

    /** The kana readings of a user's family and given names (Japan), by user id. */
    data class KanaNames(val kanaFamilyName: String, val kanaGivenName: String)

    val kanaNames = ConcurrentHashMap<String, KanaNames>()

    /** Each user's loyalty-point ledger, newest entry first, by user id. */
    val loyaltyPointLedgers = ConcurrentHashMap<String, List<LoyaltyPointEntry>>()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Query") {
            it.dataFetcher("loyaltyPointLedgers", fetch { env -> viewerId(env, store)?.let { id -> loyaltyPointLedgers[id].orEmpty() } })
                .dataFetcher("lordeRioStatus", fetch { env ->
                    val accountNumber = env.getArgument<String>("accountNumber") ?: return@fetch null
                    fanClubStatuses[accountNumber to env.getArgument<Int>("propertyId")].orEmpty()
                        .map { status -> mapOf("discountSource" to status.discountSource, "current" to mapOf("discount" to status.discount)) }
                })
        }
        .type("User") {
            it.dataFetcher("accounts", fetch { env ->
                val userId = env.getSource<Map<String, Any?>>()!!["id"] as String
                userAccounts[userId].orEmpty().map { number ->
                    val account = store.accounts[number]
                    mapOf(
                        "number" to number,
                        "commsDeliveryPreference" to account?.commsDeliveryPreference,
                        "billingAddressPostcode" to account?.billingAddressPostcode,
                    )
                }
            })
                .dataFetcher("accountUserMeta", fetch { env -> kanaNames[env.getSource<Map<String, Any?>>()!!["id"] as String] })
        }
        .type("AccountType") {
            it.dataFetcher("campaigns", fetch { env ->
                (env.getSource<Map<String, Any?>>()!!["number"] as String?)?.let { number -> campaigns[number].orEmpty() }
            })
                .dataFetcher("properties", fetch { env ->
                    (env.getSource<Map<String, Any?>>()!!["number"] as String?)?.let { number -> properties[number].orEmpty() }
                })
                .dataFetcher("ledgers", fetch { env ->
                    val number = env.getSource<Map<String, Any?>>()!!["number"] as String? ?: return@fetch null
                    val ledgerNumber = env.getArgument<String>("ledgerNumber")
                    ledgers[number].orEmpty().filter { ledgerNumber == null || it.number == ledgerNumber }
                })
        }
        .type("AccountLedger") {
            it.dataFetcher("agreements", fetch { env ->
                val ledger = env.getSource<Ledger>()!!
                val first = env.getArgument<Int>("first") ?: ledger.agreements.size
                mapOf("edges" to ledger.agreements.take(first).map { agreement ->
                    mapOf("node" to mapOf("isActive" to agreement.isActive, "supplyPoint" to mapOf("property" to mapOf("id" to agreement.propertyId))))
                })
            })
        }

    /** The signed-in user's id, as BackendStore finds the viewer: by the request's token, or the first user when no tokens are kept. */
    private fun viewerId(env: DataFetchingEnvironment, store: BackendStore): String? {
        if (store.tokens.isEmpty()) return store.users.keys.firstOrNull()
        val headers: Map<String, String> = env.graphQlContext.get("headers") ?: emptyMap()
        return headers["authorization"]?.let(store.tokens::get)
            ?: throw GraphqlErrorException.newErrorException().message("Invalid or missing access token.").build()
    }

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
