/*
 * Holds one referral row's id, name, optional date and status.
 */
package eldaria

import datetime.LocalDate

data class EldaRiaListItem(
    val id: String,
    val referredName: String,
    val referredDate: LocalDate?,
    val status: ReferralStatus,
)
