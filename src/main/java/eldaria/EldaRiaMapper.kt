/*
 * Turns a GraphQL referrals response into a page container. It keeps only edges whose scheme type
 * is a referral reward or a legacy referral, and drops null edges and nodes. Each remaining node
 * becomes a Referral whose join date is taken in the caller's time zone and whose status is parsed
 * from free text. A missing account or referrals block yields EMPTY rather than a page.
 */
package eldaria

import app.account.models.GetEldaRiaQuery
import app.banking.ReferralRewardType
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

object EldaRiaMapper {
    /**
     * An edge with a null node or a null scheme type is removed, because the elvis fallback is
     * false.
     */
    private fun filterRewardReferrals(edges: List<GetEldaRiaQuery.Edge?>): List<GetEldaRiaQuery.Edge?> =
        edges
            .filter { edge ->
                edge
                    ?.node
                    ?.schemeType
                    ?.let { type ->
                        listOf(
                            ReferralRewardType.REFERRAL_REWARD,
                            ReferralRewardType.LEGACY_REFERRAL,
                        ).contains(type)
                    } ?: false
            }

    /**
     * Matching ignores case, so "paid" and "PAID" both give Paid, while null or any other text
     * gives Unknown.
     */
    fun toReferralStatus(value: String?) =
        when (value?.uppercase()) {
            "SWITCH IN PROGRESS" -> ReferralStatus.SwitchInProgress
            "SCHEDULED PAYMENT" -> ReferralStatus.PaymentScheduled
            "CANCELLED" -> ReferralStatus.Cancelled
            "PAID" -> ReferralStatus.Paid
            "CONTACT US" -> ReferralStatus.ContactUs
            else -> ReferralStatus.Unknown
        }

    private fun toReferralItem(
        referralNode: GetEldaRiaQuery.Node,
        timeZone: TimeZone,
    ) = EldaRiaPageContainer.Referral(
        id = referralNode.id,
        joinDate = referralNode.referredUserJoinDate?.toLocalDateTime(timeZone)?.date,
        name = referralNode.referredUserName.orEmpty(),
        paymentStatus = toReferralStatus(referralNode.paymentStatus),
    )

    fun toViewState(
        eldaRiaResponse: GetEldaRiaQuery.Data,
        timeZone: TimeZone,
    ): EldaRiaPageContainer =
        eldaRiaResponse.account?.referrals?.let { referrals -> toLoadedState(referrals, timeZone) }
            ?: EldaRiaPageContainer.EMPTY

    private fun toLoadedState(
        referrals: GetEldaRiaQuery.Referrals,
        timeZone: TimeZone,
    ) = EldaRiaPageContainer(
        hasNextPage = referrals.pageInfo.hasNextPage,
        cursor = referrals.pageInfo.endCursor,
        items = filterRewardReferrals(referrals.edges).mapNotNull { it?.node?.let { node -> toReferralItem(node, timeZone) } },
    )
}
