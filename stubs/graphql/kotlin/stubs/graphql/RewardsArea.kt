// The rewards area of the stand-in backend: saving-session events and the accounts that join them, and the referrals
// each account made. Its schema is stubs/graphql/resources/stubs/graphql/rewards.graphqls; the users, tokens and
// accounts themselves are BackendStore's. Queries read this data and mutations change it.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class RewardsArea : BackendArea {
    override val schemaResource = "/stubs/graphql/rewards.graphqls"

    /** A saving-session event; times as ISO-8601 instants. */
    data class SavingSession(val id: Int, val code: String, val startAt: String, val endAt: String)

    /** An account's part in a saving session; [resultsStatus] null until the backend has a status for it. */
    data class JoinedSession(
        val eventId: Int,
        val resultsStatus: String? = null,
        val rewardGivenInOctoPoints: Int? = null,
        val energySavedInKwh: Double? = null,
        val percentageSaved: Double? = null,
        val co2SavedInGrams: Double? = null,
    )

    /** An account in the saving-sessions campaign (or not yet: [hasJoinedCampaign] false). */
    class SavingSessionAccount(
        @Volatile var isTesterAccount: Boolean = false,
        @Volatile var hasJoinedCampaign: Boolean = false,
        val joinedEvents: MutableList<JoinedSession> = CopyOnWriteArrayList(),
    )

    /** A friend an account referred; [joinDate] an ISO-8601 instant, [paymentStatus] the backend's wording. */
    data class Referral(
        val id: String,
        val schemeType: String?,
        val referredUserName: String?,
        val joinDate: String?,
        val paymentStatus: String?,
    )

    /** All saving-session events. */
    val savingSessions: MutableList<SavingSession> = CopyOnWriteArrayList()

    /** Each account's saving-session standing, by account number. */
    val savingSessionAccounts = ConcurrentHashMap<String, SavingSessionAccount>()

    /** The referrals each account made, oldest first, by account number. */
    val referrals = ConcurrentHashMap<String, List<Referral>>()

    override fun wire(builder: RuntimeWiring.Builder, store: BackendStore): RuntimeWiring.Builder = builder
        .type("Query") {
            it.dataFetcher("zenvoLor", fetch { env -> mapOf("accountNumber" to env.getArgument<String>("accountNumber")) })
        }
        .type("ZenvoLorSessions") {
            it.dataFetcher("account", fetch { env -> savingSessionAccounts[env.getArgument<String>("accountNumber")] })
                .dataFetcher("events", fetch { savingSessions.toList() })
        }
        .type("ZenvoLorAccount") {
            it.dataFetcher("isTesterAccount", fetch { env -> env.getSource<SavingSessionAccount>()!!.isTesterAccount })
                .dataFetcher("hasJoinedCampaign", fetch { env -> env.getSource<SavingSessionAccount>()!!.hasJoinedCampaign })
                .dataFetcher("joinedEvents", fetch { env ->
                env.getSource<SavingSessionAccount>()!!.joinedEvents.map { joined ->
                    val session = savingSessions.first { s -> s.id == joined.eventId }
                    mapOf(
                        "eventId" to joined.eventId, "startAt" to session.startAt, "endAt" to session.endAt,
                        "resultsStatus" to joined.resultsStatus, "rewardGivenInOctoPoints" to joined.rewardGivenInOctoPoints,
                        "energySavedInKwh" to joined.energySavedInKwh, "percentageSaved" to joined.percentageSaved,
                        "co2SavedInGrams" to joined.co2SavedInGrams,
                    )
                }
            })
        }
        .type("Mutation") {
            it.dataFetcher("joinZenvoLorEvent", fetch { env -> joinSession(env.getArgument("input")!!) })
        }
        .type("Account") {
            it.dataFetcher("referrals", fetch { env ->
                val number = env.getSource<Map<String, Any?>>()!!["number"] as String? ?: return@fetch null
                referralPage(referrals[number].orEmpty(), env.getArgument("after"), env.getArgument<Int>("first")!!)
            })
        }

    /** Joins the account to the event with the input's code (and so to the campaign); answers the codes it has joined. */
    private fun joinSession(input: Map<String, Any?>): Map<String, Any?> {
        val account = savingSessionAccounts.computeIfAbsent(input["accountNumber"] as String) { SavingSessionAccount() }
        val session = savingSessions.firstOrNull { it.code == input["eventCode"] }
            ?: throw GraphqlErrorException.newErrorException().message("No saving session with that code.").build()
        synchronized(account) {
            if (account.joinedEvents.none { it.eventId == session.id }) account.joinedEvents += JoinedSession(session.id)
            account.hasJoinedCampaign = true
        }
        return mapOf("joinedEventCodes" to account.joinedEvents.map { joined -> savingSessions.first { it.id == joined.eventId }.code })
    }

    /** A page of [first] referrals after the one whose id is [after] (the cursor is the last referral's id). */
    private fun referralPage(all: List<Referral>, after: String?, first: Int): Map<String, Any?> {
        val start = if (after == null) 0 else all.indexOfFirst { it.id == after } + 1
        val page = all.drop(start).take(first)
        return mapOf(
            "pageInfo" to mapOf("endCursor" to page.lastOrNull()?.id, "hasNextPage" to (start + page.size < all.size)),
            "edges" to page.map { referral ->
                mapOf(
                    "node" to mapOf(
                        "id" to referral.id, "schemeType" to referral.schemeType, "referredUserName" to referral.referredUserName,
                        "referredUserJoinDate" to referral.joinDate, "paymentStatus" to referral.paymentStatus,
                    ),
                )
            },
        )
    }

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
