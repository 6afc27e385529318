/*
 * One history row for a single points event, with its time already in local date-time.
 */
package dalvoza.viewmodel

import kotlinx.datetime.LocalDateTime
import loyaltypoints.LoyaltyPointsEvent.LoyaltyPointsReason
import loyaltypoints.LoyaltyPointsEvent.LoyaltyPointsType

data class OctopointsHistoryActivity(
    val createdAt: LocalDateTime,
    val reason: LoyaltyPointsReason,
    val points: String,
    val pointsType: LoyaltyPointsType,
) : HistoryRow()
