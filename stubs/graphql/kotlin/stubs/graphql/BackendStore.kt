// Stand-in for the supplier's GraphQL backend, which can't be had here: the data it holds, in memory, and the
// resolvers of stubs/graphql/resources/stubs/graphql/backend.graphqls over it. Queries read this store and mutations
// change it; nothing is answered per query. Tests (and the start command) fill it before the app asks.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap

class BackendStore {

    data class User(
        val id: String,
        val preferredName: String? = null,
        val givenName: String,
        val familyName: String,
        val email: String,
        val mobile: String,
        val pronouns: String? = null,
    )

    data class Account(
        val number: String,
        val commsDeliveryPreference: String? = "EMAIL",
        val billingAddressPostcode: String? = null,
    )

    /** The supplier's own bank account that customers pay into by transfer. */
    data class BankTransferDetails(
        val accountHolder: String?,
        val iban: String?,
        val bic: String?,
        val bankName: String?,
    )

    data class PaymentInstruction(
        val id: String,
        val accountHolder: String?,
        val maskedAccountIdentifier: String?,
        val sortCode: String?,
    )

    data class PaymentSchedule(val id: String, val paymentAmount: Int?, val paymentDay: Int?)

    /** Users by id. */
    val users = ConcurrentHashMap<String, User>()

    /** Signed-in users' ids by access token (the Authorization header). Empty: no token is asked for, and the viewer is the first user. */
    val tokens = ConcurrentHashMap<String, String>()

    /** Access tokens that have expired: a request carrying one is refused with the backend's expired-token code. */
    val expiredTokens: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Accounts by number. */
    val accounts = ConcurrentHashMap<String, Account>()

    @Volatile var bankTransferDetails: BankTransferDetails? = null

    /** Payment references by account number and ledger number. */
    val paymentReferences = ConcurrentHashMap<Pair<String, String>, String>()

    /** Direct-debit instructions by account number and supply type. */
    val paymentInstructions = ConcurrentHashMap<Pair<String, String>, PaymentInstruction>()

    /** Payment schedules by account number and supply type. */
    val paymentSchedules = ConcurrentHashMap<Pair<String, String>, PaymentSchedule>()

    /** Links to the legal documents by language (ENGLISH, SPANISH), then by document (termsOfService, ...). */
    val legalDocuments = ConcurrentHashMap<String, Map<String, String>>()

    fun wiring(builder: RuntimeWiring.Builder): RuntimeWiring.Builder = builder
        .type("Query") {
            it.dataFetcher("viewer", fetch { env -> viewer(env)?.let(::userMap) })
                .dataFetcher("account", fetch { env -> accounts[env.getArgument<String>("accountNumber")]?.let(::accountMap) })
                .dataFetcher("bankTransferDetails", fetch { bankTransferDetails })
                .dataFetcher("legalDocuments", fetch { env ->
                    legalDocuments[env.getArgument<String>("language")]?.mapValues { (_, url) -> mapOf("url" to url) }
                })
                .dataFetcher("paymentInstructionByLedger", fetch { env ->
                    paymentInstructions[env.getArgument<String>("accountNumber")!! to env.getArgument<String>("supplyType")!!]
                })
        }
        .type("BankTransferDetails") {
            it.dataFetcher("paymentReference", fetch { env ->
                paymentReferences[env.getArgument<String>("accountNumber")!! to env.getArgument<String>("ledgerNumber")!!]
                    ?.let { reference -> mapOf("reference" to reference) }
            })
        }
        .type("Mutation") {
            it.dataFetcher("updateUser", fetch { env -> mapOf("viewer" to userMap(updateUser(env))) })
                .dataFetcher("updatePaymentSchedulePaymentAmount", fetch { env ->
                    mapOf("paymentSchedule" to updateSchedule(env.getArgument("input")!!) { copy(paymentAmount = it["paymentAmount"] as Int) })
                })
                .dataFetcher("updatePaymentSchedulePaymentDay", fetch { env ->
                    mapOf("paymentSchedule" to updateSchedule(env.getArgument("input")!!) { copy(paymentDay = it["paymentDay"] as Int) })
                })
        }

    /**
     * With tokens kept, a request that carries a token (the Authorization header) is served only if it is one of them and
     * has not expired; one without is served as no one (signing in, refreshing a token).
     */
    fun authorized(authorization: String?): Boolean =
        tokens.isEmpty() || authorization == null || (tokens.containsKey(authorization) && authorization !in expiredTokens)

    /** The signed-in user: the one whose token the request carries. */
    private fun viewer(env: DataFetchingEnvironment): User? {
        if (tokens.isEmpty()) return users.values.firstOrNull()
        val headers: Map<String, String> = env.graphQlContext.get("headers") ?: emptyMap()
        val userId = headers["authorization"]?.let(tokens::get)
            ?: throw GraphqlErrorException.newErrorException().message("Invalid or missing access token.").build()
        return users[userId]
    }

    private fun updateUser(env: DataFetchingEnvironment): User {
        val input: Map<String, Any?> = env.getArgument("input")!!
        val current = (input["userId"] as? String)?.let(users::get) ?: viewer(env)
            ?: throw GraphqlErrorException.newErrorException().message("No such user.").build()
        fun field(name: String, old: String?): String? = if (input.containsKey(name)) input[name] as String? else old
        val updated = current.copy(
            givenName = field("givenName", current.givenName) ?: current.givenName,
            familyName = field("familyName", current.familyName) ?: current.familyName,
            email = field("email", current.email) ?: current.email,
            mobile = field("mobile", current.mobile) ?: current.mobile,
            pronouns = field("pronouns", current.pronouns),
        )
        users[updated.id] = updated
        return updated
    }

    fun updateSchedule(input: Map<String, Any?>, change: PaymentSchedule.(Map<String, Any?>) -> PaymentSchedule): PaymentSchedule {
        val key = input["accountNumber"] as String to input["supplyType"] as String
        return paymentSchedules.compute(key) { _, old ->
            (old ?: PaymentSchedule(id = "${key.first}-${key.second}", paymentAmount = null, paymentDay = null)).change(input)
        }!!
    }

    private fun userMap(user: User) = mapOf(
        "id" to user.id, "preferredName" to user.preferredName, "givenName" to user.givenName,
        "familyName" to user.familyName, "email" to user.email, "mobile" to user.mobile, "pronouns" to user.pronouns,
    )

    private fun accountMap(account: Account) = mapOf(
        "number" to account.number,
        "commsDeliveryPreference" to account.commsDeliveryPreference,
        "billingAddressPostcode" to account.billingAddressPostcode,
    )

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
