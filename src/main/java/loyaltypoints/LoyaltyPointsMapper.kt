/*
 * Converts query data into LoyaltyPoints. The balance comes from the first ledger entry's
 * carried-forward value, and the history from entries that have a value, a posting time and a
 * known ledger type.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package loyaltypoints

import app.loyalty.GetLoyaltyPointsQuery

internal object LoyaltyPointsMapper {

    fun toLoyaltyPoints(
        data: GetLoyaltyPointsQuery.GetLoyaltyPointsData,
        reasonMapper: PointsReasonMapper
    ): LoyaltyPoints = data.toLoyaltyPoints(reasonMapper)

    /**
     * The JVM name keeps this extension's signature from clashing with the public toLoyaltyPoints,
     * since the receiver becomes the first parameter.
     */
    @JvmName("toLoyaltyPointsOf")
    private fun GetLoyaltyPointsQuery.GetLoyaltyPointsData.toLoyaltyPoints(
        reasonMapper: PointsReasonMapper
    ) = LoyaltyPoints(
        balance = this.toLoyaltyPointsBalance(),
        history = this.toLoyaltyPointsHistory(reasonMapper)
    )

    /**
     * Null when the ledger list is null or empty; only the first entry is read, so list order
     * decides the balance.
     */
    private fun GetLoyaltyPointsQuery.GetLoyaltyPointsData.toLoyaltyPointsBalance() =
        LoyaltyPointsBalance(
            pointsInWallet = loyaltyPointLedgers
                ?.firstOrNull()
                ?.balanceCarriedForward
        )

    private fun GetLoyaltyPointsQuery.GetLoyaltyPointsData.toLoyaltyPointsHistory(
        reasonMapper: PointsReasonMapper
    ) = LoyaltyPointsHistory(
        loyaltyPointLedgers()
            .orEmpty()
            .filter { it.value != null && it.postedAt != null }
            .mapNotNull { ledgerItem ->
                ledgerItem.ledgerType.toLedgerType()?.let { type ->
                    LoyaltyPointsEvent(
                        createdAt = ledgerItem.postedAt!!,
                        points = ledgerItem.value!!,
                        type = type,
                        reason = reasonMapper.mapReason(ledgerItem.reasonCode)
                    )
                }
            }
    )

    /**
     * Matching is exact and case-sensitive. Any other value, or null, returns null, which drops
     * the entry from the history.
     */
    private fun String?.toLedgerType() = when {
        this == "CHARGE" -> LoyaltyPointsEvent.LoyaltyPointsType.CHARGE
        this == "CREDIT" -> LoyaltyPointsEvent.LoyaltyPointsType.CREDIT
        else -> null
    }
}
