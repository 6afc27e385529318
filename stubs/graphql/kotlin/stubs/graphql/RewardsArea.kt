// The rewards area of the stand-in backend: saving-session events and the accounts that join them, the referrals
// each account made, the partner offers (in groups) and the rewards each account claimed from them, and the devices
// registered for push notifications, and the accounts a carer looks after (J64). Its schema is stubs/graphql/resources/stubs/graphql/rewards.graphqls; the users, tokens and
// accounts themselves are BackendStore's. Queries read this data and mutations change it.
package stubs.graphql

import graphql.GraphqlErrorException
import graphql.schema.DataFetcher
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * [userAccounts]: the numbers of each user's accounts, by user id (AccountArea.userAccounts); nordeVio asked without an
 * account number answers the rewards of all the signed-in user's accounts.
 */
class RewardsArea(private val userAccounts: Map<String, List<String>> = emptyMap()) : BackendArea {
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

    /**
     * A partner offer; [claimBy] an ISO-8601 instant. Whether an account can claim it is worked out from [stock] and
     * [maxClaimsPerAccount] against the account's claimed rewards.
     */
    data class PartnerOffer(
        val slug: String,
        val name: String,
        val partnerName: String?,
        val priceTag: String?,
        val banner: String,
        val logo: String?,
        val category: String?,
        val claimBy: String,
        val stock: Int,
        val maxClaimsPerAccount: Int = 1,
    )

    /** A group of offers ([offerSlugs]); a group of one offer is shown as that offer. */
    data class OfferGroup(val id: Int, val name: String?, val groupType: String, val bannerMobile: String?, val offerSlugs: List<String>)

    /** A reward an account claimed; [status] PENDING/ISSUED/CANCELLED, times ISO-8601 instants. */
    data class ClaimedReward(
        val id: Int,
        val offerSlug: String,
        val claimedAt: String,
        val status: String,
        val voucherExpiresAt: String? = null,
        val shoptopusCode: String? = null,
    )

    /** A device registered to receive a user's push notifications; times ISO-8601 instants. */
    data class PushBinding(val id: String, val userId: String, val token: String, val bundleId: String, val registeredAt: String, val expiresAt: String)

    /** The push-notification bindings, by device token. */
    val pushBindings = ConcurrentHashMap<String, PushBinding>()

    /** The home of a cared-for account; [meterDeviceId] null while its in-home meter device is not registered. */
    data class CaredForHome(val propertyId: String, val addressLine1: String, val meterDeviceId: String?)

    /** The account numbers each user looks after as a carer, by user id. */
    val caredForAccounts = ConcurrentHashMap<String, List<String>>()

    /** The homes of cared-for accounts, by account number. */
    val caredForHomes = ConcurrentHashMap<String, CaredForHome>()

    /** All partner offers. */
    val partnerOffers: MutableList<PartnerOffer> = CopyOnWriteArrayList()

    /** The offer groups, in the order they are listed. */
    val offerGroups: MutableList<OfferGroup> = CopyOnWriteArrayList()

    /** The rewards each account claimed, by account number. */
    val claimedRewards = ConcurrentHashMap<String, List<ClaimedReward>>()

    /** All saving-session events. */
    val savingSessions: MutableList<SavingSession> = CopyOnWriteArrayList()

    /** Each account's saving-session standing, by account number. */
    val savingSessionAccounts = ConcurrentHashMap<String, SavingSessionAccount>()

    /** The referrals each account made, oldest first, by account number. */
    val referrals = ConcurrentHashMap<String, List<Referral>>()

    /** An account's referral scheme: the link it shares and the rewards (in the currency's minor unit) it offers. */
    data class ReferralScheme(
        val referralUrl: String,
        val referralDisplayUrl: String,
        val combinedRewardAmount: Int? = null,
        val referrerRewardAmount: Int? = null,
        val referredRewardAmount: Int? = null,
        val loyaltyPointsBonus: Int? = null,
    )

    /** The referral scheme each account is in, by account number; [ReferralScheme]s of domestic accounts. */
    val referralSchemes = ConcurrentHashMap<String, ReferralScheme>()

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
        .type("Query") {
            it.dataFetcher("dalvozaOfferGroups", fetch { env ->
                val accountNumber = env.getArgument<String>("accountNumber")!!
                val groupId = env.getArgument<Int>("id")
                val all = offerGroups.filter { group -> groupId == null || group.id == groupId }
                val after = env.getArgument<String>("after")
                val start = if (after == null) 0 else all.indexOfFirst { group -> group.id.toString() == after } + 1
                val page = all.drop(start).take(env.getArgument<Int>("first") ?: all.size)
                mapOf(
                    "edges" to page.map { group ->
                        mapOf(
                            "node" to mapOf(
                                "id" to group.id, "name" to group.name, "groupType" to group.groupType,
                                "imageUrls" to mapOf("bannerMobile" to group.bannerMobile),
                                "dalvozaOffers" to group.offerSlugs.map { slug -> offerMap(partnerOffers.first { o -> o.slug == slug }, accountNumber) },
                            ),
                        )
                    },
                    "pageInfo" to mapOf("hasNextPage" to (start + page.size < all.size), "endCursor" to page.lastOrNull()?.id?.toString()),
                )
            })
                .dataFetcher("nordeVio", fetch { env ->
                    val accountNumbers = env.getArgument<String>("accountNumber")?.let(::listOf) ?: userAccounts[viewerId(env, store)].orEmpty()
                    accountNumbers.flatMap { accountNumber ->
                        claimedRewards[accountNumber].orEmpty().map { reward ->
                            mapOf(
                                "id" to reward.id, "claimedAt" to reward.claimedAt, "status" to reward.status,
                                "offer" to offerMap(partnerOffers.first { o -> o.slug == reward.offerSlug }, accountNumber),
                                "vouchers" to listOfNotNull(
                                    reward.voucherExpiresAt?.let { expiry -> mapOf("__kind" to "DalvozaVoucherType", "expiresAt" to expiry) },
                                    reward.shoptopusCode?.let { code -> mapOf("__kind" to "ShoptopusVoucherType", "code" to code) },
                                ),
                            )
                        }
                    }
                })
        }
        .type("Query") {
            it.dataFetcher("caredForAccounts", fetch { env -> caredForAccounts[viewerId(env, store)].orEmpty() })
                .dataFetcher("callatoUsageInfo", fetch { env ->
                    val home = caredForHome(env, store)
                    // The backend's code for a cared-for account whose meter device is not registered yet.
                    val device = home.meterDeviceId ?: throw GraphqlErrorException.newErrorException()
                        .message("The account has no registered meter device.").extensions(mapOf("errorCode" to "KT-GB-10501")).build()
                    mapOf("meterDeviceId" to device, "propertyAddressLine1" to home.addressLine1)
                })
                .dataFetcher("callatoOnboardingInfo", fetch { env ->
                    val home = caredForHome(env, store)
                    mapOf("propertyId" to home.propertyId, "propertyAddressLine1" to home.addressLine1)
                })
        }
        .type("DalvozaRewardVoucher") {
            it.typeResolver { env -> env.schema.getObjectType((env.getObject<Any?>() as Map<*, *>)["__kind"] as String) }
        }
        .type("Mutation") {
            it.dataFetcher("joinZenvoLorEvent", fetch { env -> joinSession(env.getArgument("input")!!) })
                .dataFetcher("registerPushNotificationBinding", fetch { env ->
                    val input: Map<String, Any?> = env.getArgument("input")!!
                    val token = input["token"] as String
                    val binding = PushBinding(
                        id = "binding-${pushBindings.size + 1}", userId = viewerId(env, store), token = token, bundleId = input["bundleId"] as String,
                        registeredAt = java.time.Instant.now().toString(),
                        expiresAt = input["expiresAt"] as String? ?: java.time.Instant.now().plus(java.time.Duration.ofDays(60)).toString(),
                    )
                    pushBindings[token] = binding
                    mapOf("pushNotificationBinding" to mapOf("id" to binding.id, "token" to token, "registeredAt" to binding.registeredAt, "expiresAt" to binding.expiresAt))
                })
                .dataFetcher("deletePushNotificationBinding", fetch { env ->
                    val input: Map<String, Any?> = env.getArgument("input")!!
                    val userId = viewerId(env, store)
                    val removed = pushBindings.computeIfPresent(input["token"] as String) { _, binding -> binding.takeIf { it.userId != userId } }
                    mapOf("status" to if (removed == null) "SUCCESSFUL" else "FAILED")
                })
        }
        .type("AccountType") {
            it.dataFetcher("referrals", fetch { env ->
                val number = env.getSource<Map<String, Any?>>()!!["number"] as String? ?: return@fetch null
                referralPage(referrals[number].orEmpty(), env.getArgument("after"), env.getArgument<Int>("first")!!)
            })
                .dataFetcher("activeReferralSchemes", fetch { env ->
                    val number = env.getSource<Map<String, Any?>>()!!["number"] as String? ?: return@fetch null
                    referralSchemes[number]?.let { scheme -> mapOf("domestic" to scheme) }
                })
                .dataFetcher("accountType", fetch { env ->
                    val number = env.getSource<Map<String, Any?>>()!!["number"] as String?
                    if (number != null && referralSchemes.containsKey(number)) "DOMESTIC" else null
                })
        }

    /** An offer as [accountNumber] sees it: it can be claimed while in stock and below the account's limit. */
    private fun offerMap(offer: PartnerOffer, accountNumber: String): Map<String, Any?> {
        val claims = claimedRewards[accountNumber].orEmpty().count { it.offerSlug == offer.slug && it.status != "CANCELLED" }
        val cannotClaimReason = when {
            claims >= offer.maxClaimsPerAccount -> "MAX_CLAIMS_PER_PERIOD_REACHED"
            offer.stock <= 0 -> "OUT_OF_STOCK"
            else -> null
        }
        return mapOf(
            "slug" to offer.slug, "name" to offer.name, "partnerName" to offer.partnerName, "priceTag" to offer.priceTag,
            "imageUrls" to mapOf("banner" to offer.banner, "logo" to offer.logo), "category" to offer.category,
            "claimAbility" to mapOf("canClaimOffer" to (cannotClaimReason == null), "cannotClaimReason" to cannotClaimReason),
            "claimBy" to offer.claimBy,
        )
    }

    /** Joins the account to the event with the input's code (and so to the campaign); answers the codes it has joined. */
    fun joinSession(input: Map<String, Any?>): Map<String, Any?> {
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

    /** The home of the cared-for account asked for, if the signed-in user looks after it (else the backend's "invalid account" error). */
    private fun caredForHome(env: DataFetchingEnvironment, store: BackendStore): CaredForHome {
        val number = env.getArgument<String>("accountNumber")!!
        return caredForHomes[number]?.takeIf { number in caredForAccounts[viewerId(env, store)].orEmpty() }
            ?: throw GraphqlErrorException.newErrorException().message("Not a cared-for account.").extensions(mapOf("errorCode" to "KT-GB-10502")).build()
    }

    /** The signed-in user's id: the one whose token the request carries (the first user when no tokens are kept). */
    private fun viewerId(env: DataFetchingEnvironment, store: BackendStore): String {
        if (store.tokens.isEmpty()) return store.users.keys.first()
        val headers: Map<String, String> = env.graphQlContext.get("headers") ?: emptyMap()
        return headers["authorization"]?.let(store.tokens::get)
            ?: throw GraphqlErrorException.newErrorException().message("Invalid or missing access token.").build()
    }

    private fun fetch(block: (DataFetchingEnvironment) -> Any?) = DataFetcher { env -> block(env) }
}
